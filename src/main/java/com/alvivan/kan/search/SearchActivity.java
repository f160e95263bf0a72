/*
 * Runs a search screen with a text box whose search action sends the typed word to a
 * SearchPresenter. A list of past searches shows while the box is empty, and a results list shows
 * otherwise. The presenter is a ViewModel exposing LiveData for history, general results, errors
 * and history removal; observers registered in onCreate push each delivery into the two adapters
 * and toggle the empty view. The adapters call back through SearchListener and SearchMoreListener
 * to rerun a past search, delete a history entry or open SearchDetail for one result type. After a
 * search the box is swapped for a tappable label holding the query, and each non-empty result
 * reloads the history.
 */
package com.alvivan.kan.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.alvivan.kan.R;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.search.SearchHistory;
import com.alvivan.kan.general.entity.search.SearchResult;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.general.view.GeneralEmptyView;
import com.alvivan.kan.search.adapter.SearchAdapter;
import com.alvivan.kan.search.adapter.SearchHistoryAdapter;
import com.alvivan.kan.search.listeners.SearchListener;
import com.alvivan.kan.search.listeners.SearchMoreListener;
import com.alvivan.kan.search.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.List;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

public class SearchActivity extends BaseActivity implements
        SearchListener,
        SearchMoreListener {
    @BindView(R.id.container)
    public RecyclerView container;
    @BindView(R.id.search_box)
    public TextInputEditText search_box;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.searched_data)
    public TextView searched_data;
    @BindView(R.id.history)
    public RecyclerView history;
    @BindView(R.id.general_empty_view)
    public GeneralEmptyView general_empty_view;
    public SearchAdapter searchAdapter;
    public SearchHistoryAdapter searchHistoryAdapter;
    public LinearLayoutManager mLayoutManager, historyLayoutManager;
    /**
     * Set true once a non-empty result list arrives; apart from that it is read only at the end of
     * onCreate to choose which list starts visible.
     */
    public boolean isSearched = false;
    public SearchPresenter searchPresenter;

    /**
     * Closes the keyboard and replaces the editable box with the searched_data label showing the
     * same text; onSearchedDataClick reverses this swap.
     */
    private void hideSearchBoxAndShowResult() {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(search_box.getWindowToken(), 0);
        searched_data.setVisibility(View.VISIBLE);
        searched_data.setText(search_box.getText().toString());
        search_box.setVisibility(View.GONE);
    }

    /**
     * ViewModelProviders scopes the presenter to this activity so it outlives configuration
     * changes; initPresenter hands it this context before any load call is made.
     */
    private void initPresenters() {
        searchPresenter = ViewModelProviders.of(this).get(SearchPresenter.class);
        searchPresenter.initPresenter(this);
    }

    /**
     * Sends the current user's id and the current network state; the answer arrives through the
     * getSearchHistory observer, not as a return value.
     */
    private void loadSearchHistory() {
        searchPresenter.loadSearchHistory(SessionManager.getObjectInstance(this)
                .getUserDetails().getId(), UtilHttp.isNetwork(this));
    }

    private void observeListeners() {
        searchPresenter.getSearchHistory().observe(this, new Observer<List<SearchHistory>>() {
            @Override
            public void onChanged(final List<SearchHistory> searchHistories) {
                // A null or empty list falls to the else branch, which hides the history and shows
                // the prompt to enter a word.
                if (searchHistories != null && searchHistories.size() > 0) {
                    // While the box is empty the history is what shows, also after an empty
                    // table (the first delivery on a fresh database) hid it.
                    if (search_box.getText().toString().trim().length() == 0) {
                        history.setVisibility(View.VISIBLE);
                        general_empty_view.setVisibility(View.GONE);
                    }
                    // The adapter update is posted to the list's queue, so it runs on a later turn
                    // of the main loop rather than inside the observer callback.
                    history.post(new Runnable() {
                        public void run() {
                            searchHistoryAdapter.setNewData(searchHistories);
                            history.setScrollContainer(true);
                            history.computeVerticalScrollExtent();
                        }
                    });
                } else {
                    history.setVisibility(View.GONE);
                    general_empty_view.setVisibility(View.VISIBLE);
                    general_empty_view.show(getString(R.string.enter_word_to_serach), R.drawable.general_search);
                }
            }
        });
        searchPresenter.getGeneralSearch().observe(this, new Observer<ArrayList<SearchResult>>() {
            @Override
            public void onChanged(final ArrayList<SearchResult> searchResults) {
                // An empty outer list is ignored and leaves the current views as they are; a
                // non-empty one marks the screen as searched and reloads the history.
                if (searchResults.size() > 0) {
                    isSearched = true;
                    reloadSearchHistory(SearchActivity.this);
                    // Only the first two sections are inspected: results show if either has
                    // entries, otherwise the no-data message replaces the list.
                    if (searchResults.get(0).getSearch().size() > 0 ||
                            searchResults.get(1).getSearch().size() > 0) {
                        general_empty_view.setVisibility(View.GONE);
                        container.post(new Runnable() {
                            public void run() {
                                searchAdapter.setNewData(searchResults);
                                container.setScrollContainer(true);
                                container.computeVerticalScrollExtent();
                            }
                        });
                    } else {
                        container.setVisibility(View.GONE);
                        general_empty_view.setVisibility(View.VISIBLE);
                        general_empty_view.show(getString(R.string.no_search_data), R.drawable.general_search);
                    }
                }
            }
        });
        searchPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                if (SearchPresenter.SERACH_ERROR.equalsIgnoreCase(postError.getError_desc()) ||
                        SearchPresenter.SEARCH_HISTORY_ERROR.equalsIgnoreCase(postError.getError_desc())) {
                    postError.getError_desc();
                }
            }
        });
        searchPresenter.getRemoveSearchHistoryResult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                // Only a successful removal triggers a fresh history load, so the deleted row
                // disappears from the list.
                if (result != null && result.isState()) {
                    reloadSearchHistory(SearchActivity.this);
                }
            }
        });
    }

    /**
     * Runs from the keyboard's search action. Focus is dropped and the label is filled from the
     * box before the box's text is searched.
     */
    private void performSearch() {
        search_box.clearFocus();
        hideSearchBoxAndShowResult();
        searchData(search_box.getText().toString());
    }

    /**
     * When MDetect reports the device text is not Unicode, the word goes through Rabbit.zg2uni
     * before being sent, and the type is fixed to "general". Offline, only a short message is
     * shown and nothing is requested.
     */
    private void searchData(String word) {
        if (UtilHttp.isNetwork(this)) {
            searchPresenter.loadGeneralSearch(SessionManager.getObjectInstance(this)
                    .getUserDetails().getId(), MDetect.INSTANCE.isUnicode() ? word :
                    Rabbit.zg2uni(word), "general");
        } else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost), this);
        }
    }

    /**
     * Called after every text change: an empty or whitespace-only box shows history, anything else
     * shows results. For example, typing "a" hides the history, and deleting back to "" or "  "
     * shows it again.
     */
    private void searchHistoryShowHide() {
        if (search_box.getText().toString().trim().length() == 0) {
            history.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
        } else {
            history.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverses hideSearchBoxAndShowResult: the box gets the label's text, all of it selected so
     * typing replaces it, and the keyboard is asked to open.
     */
    @OnClick(R.id.searched_data)
    public void onSearchedDataClick() {
        searched_data.setVisibility(View.GONE);
        search_box.setText(searched_data.getText().toString());
        search_box.setVisibility(View.VISIBLE);
        search_box.selectAll();
        search_box.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(search_box, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Opens SearchDetail for one result type using the label's text, converted the same way as in
     * searchData, with isHashtag false.
     */
    @Override
    public void searchMore(String type) {
        SearchDetail.open(this, MDetect.INSTANCE.isUnicode() ? searched_data.getText().toString() :
                Rabbit.zg2uni(searched_data.getText().toString()), type, false);
    }

    /**
     * Reruns a query picked from history. Setting the box text fires the TextWatcher, which
     * switches to the results list, and it must happen before hideSearchBoxAndShowResult copies
     * the box into the label.
     */
    @Override
    public void searchText(String data) {
        searchData(data);
        search_box.setText(data);
        hideSearchBoxAndShowResult();
    }

    /**
     * Removal is requested only while online; offline the request is dropped with no message. The
     * result comes back through getRemoveSearchHistoryResult.
     */
    @Override
    public void deleteSearchHistory(long id) {
        if (UtilHttp.isNetwork(this)) {
            searchPresenter.removeSearchHistory(SessionManager.getObjectInstance(this)
                    .getUserDetails().getId(), id);
        }
    }

    /**
     * Static entry points called by the listeners and observers with SearchActivity.this; each
     * forwards to the private instance method of the given activity.
     */
    public static void reloadSearchHistory(SearchActivity t) {
        t.loadSearchHistory();
    }

    public static void triggerSearch(SearchActivity t) {
        t.performSearch();
    }

    public static void toggleSearchHistory(SearchActivity t) {
        t.searchHistoryShowHide();
    }

    /**
     * Views are bound before the toolbar and hint are touched. The observers are attached before
     * the adapters exist, which works because LiveData calls observers only once the activity has
     * started, after onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity_layout);
        ButterKnife.bind(this, this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(
                FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));

        search_box.setHint(FontUtils.getObj().embedHint(getString(R.string.search), this));
        search_box.setHintTextColor(getResources().getColor(R.color.icon_color));
        initPresenters();
        observeListeners();

        container.getRecycledViewPool().clear();

        searchAdapter = new SearchAdapter(this, this);
        container.setAdapter(searchAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        container.setLayoutManager(mLayoutManager);

        history.getRecycledViewPool().clear();

        searchHistoryAdapter = new SearchHistoryAdapter(this, this);
        history.setAdapter(searchHistoryAdapter);
        historyLayoutManager = new LinearLayoutManager(this);
        history.setLayoutManager(historyLayoutManager);

        loadSearchHistory();

        search_box.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent event) {
                // Only the IME search action is consumed; returning false for any other action
                // leaves the default handling in place.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    triggerSearch(SearchActivity.this);
                    return true;
                }
                return false;
            }
        });

        search_box.addTextChangedListener(
                new TextWatcher() {
                    public void afterTextChanged(Editable editable) {
                        toggleSearchHistory(SearchActivity.this);
                    }

                    public void beforeTextChanged(CharSequence charSequence,
                                                  int i, int i1, int i2) {
                    }

                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }
                }
        );

        // On a new instance isSearched is still false here, so the screen opens on history with
        // the results list hidden.
        history.setVisibility(isSearched ? View.GONE : View.VISIBLE);
        container.setVisibility(isSearched ? View.VISIBLE : View.GONE);
    }

    /**
     * Any menu item, not only the home arrow, leads back.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
