/*
 * Shows a paged list of one type of search result for a query passed in the launching Intent. open
 * builds that Intent; onCreate reads the title, type and hashtag flag, sets the header, and asks
 * the SearchPresenter for the first page. A scroll listener requests the next page near the bottom
 * and adds a null footer row while it loads; the observers remove that footer when a page or a
 * SEARCHBYTYPE error arrives. The loading flag gates this: it is cleared when a page is requested
 * and set again when an answer comes back.
 */
package com.alvivan.kan.search;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.search.MySearch;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.StaticConstant;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.search.adapter.SearchDetailAdapter;
import com.alvivan.kan.search.presenter.SearchPresenter;

import java.util.ArrayList;

public class SearchDetail extends BaseActivity {
    @BindView(R.id.container)
    public RecyclerView container;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.searched_data)
    public TextView searched_data;
    public SearchDetailAdapter searchDetailAdapter;
    public LinearLayoutManager mLayoutManager;
    public SearchPresenter searchPresenter;
    public String title, type;
    public boolean isHashtag;
    /**
     * True means another page may be requested; it starts false, so scrolling before the first
     * answer sends nothing extra.
     */
    public boolean loading = false;

    private void initPresenters() {
        searchPresenter = ViewModelProviders.of(this).get(SearchPresenter.class);
        searchPresenter.initPresenter(this);
    }

    /**
     * searchReset is called only before this first request; later pages from the scroll listener
     * call loadSearchDatabyType without it.
     */
    private void loadSearchData() {
        if (UtilHttp.isNetwork(this)) {
            searchPresenter.searchReset();
            searchPresenter.loadSearchDatabyType(SessionManager.getObjectInstance(this)
                    .getUserDetails().getId(), title, type);
        } else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost), this);
        }
    }

    private void observeListeners() {
        searchPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                // Only a SEARCHBYTYPE error reopens paging and removes the footer; any other error
                // is ignored here.
                if (postError != null && postError.getError_desc().equalsIgnoreCase("SEARCHBYTYPE")) {
                    loading = true;
                    new Handler().post(new Runnable() {
                        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                        public void run() {
                            // The footer is removed only when the last item is null, which is the
                            // marker the scroll listener appends.
                            if (searchDetailAdapter.getItems().size() >= 1 &&
                                    searchDetailAdapter.getItems().get(searchDetailAdapter.getItems().size() - 1) == null) {
                                searchDetailAdapter.removeData(null);
                            }
                            container.setScrollContainer(true);
                            container.computeVerticalScrollExtent();
                        }
                    });
                }
            }
        });
        searchPresenter.getSearchDatabyType().observe(this, new Observer<ArrayList<MySearch>>() {
            @Override
            public void onChanged(final ArrayList<MySearch> mySearches) {
                // Any delivery reopens paging, even a null or empty list, but only a non-empty one
                // changes the adapter.
                loading = true;
                if (mySearches != null && mySearches.size() > 0) {
                    container.post(new Runnable() {
                        public void run() {
                            // The null footer is removed before the new page is handed to the
                            // adapter.
                            searchDetailAdapter.removeData(null);
                            searchDetailAdapter.setNewData(mySearches);
                            container.setScrollContainer(true);
                            container.computeVerticalScrollExtent();
                        }
                    });
                }
            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an activity.
     */
    public static void open(Context context, String title, String type, boolean isHashtag) {
        Intent intent = new Intent(context, SearchDetail.class);
        intent.putExtra(SEARCHTITLE, title);
        intent.putExtra(SEARCHTYPE, type);
        intent.putExtra(HASHTAG, isHashtag);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Extra keys shared by open and onCreate.
     */
    public static String SEARCHTITLE = "TITLE";
    public static String SEARCHTYPE = "SEARCHTYPE";
    public static String HASHTAG = "HASHTAG";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_detail_layout);
        ButterKnife.bind(this, this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(
                FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));
        title = getIntent().getStringExtra(SEARCHTITLE);
        type = getIntent().getStringExtra(SEARCHTYPE);
        isHashtag = getIntent().getBooleanExtra(HASHTAG, false);
        // For hashtag searches the header is the query itself. Otherwise it is person when the
        // type equals StaticConstant.user ignoring case, and post for any other type.
        FontUtils.getObj().setEmbed(isHashtag ? title : getString(type.equalsIgnoreCase(StaticConstant.user) ? R.string.person : R.string.post), searched_data, this);

        initPresenters();
        observeListeners();

        container.getRecycledViewPool().clear();

        searchDetailAdapter = new SearchDetailAdapter(this);
        container.setAdapter(searchDetailAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        container.setLayoutManager(mLayoutManager);

        loadSearchData();
        container.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked.
                if (dy > 0) {
                    //check for scroll down
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    // With 5 children visible, starting at position 15 of 20 items, 5 + 15 ≥ 20,
                    // so the next page is requested; at position 14 the sum is 19 and nothing
                    // happens. loading is cleared first, so further scroll events do nothing until
                    // an answer arrives.
                    if (loading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        recyclerView.setScrollContainer(false);
                        loading = false;
                        // A null footer is appended unless one is already last, so repeated
                        // attempts never stack footers.
                        if (searchDetailAdapter.getItems().get(searchDetailAdapter.getItems().size() - 1) != null) {
                            searchDetailAdapter.addNewData(null);
                        }
                        // When offline, the footer is dropped and paging is reopened so a later
                        // scroll can retry.
                        if (UtilHttp.isNetwork(SearchDetail.this)) {
                            searchPresenter.loadSearchDatabyType(SessionManager.getObjectInstance(SearchDetail.this)
                                    .getUserDetails().getId(), title, type);
                        } else {
                            searchDetailAdapter.removeData(null);
                            recyclerView.setScrollContainer(true);
                            loading = true;
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
