/*
 * Shows the people who liked one post, loaded page by page, and lets the user follow them.
 * onCreate reads the post id from the intent, sets up the toolbar, gets PostPresenter from the
 * ViewModel store, registers observers and requests the first page; results then arrive through
 * LiveData. The loading flag couples the observers and the scroll listener: a list or error result
 * sets it true, and the scroll listener clears it before requesting more. So a new page is asked
 * for only after some result has arrived since the last request. Follow taps from rows come back
 * through onFollowPerson, and the hide-result observer reports their outcome.
 */
package com.alvivan.kan.postdetail.view;

import android.annotation.SuppressLint;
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
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.like.LikedPersonData;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.post.presenter.PostPresenter;
import com.alvivan.kan.postdetail.adapter.LikedPersonAdapter;
import com.alvivan.kan.postdetail.listener.FollowPersonListener;

import java.util.List;

public class LikedPersonListActivity extends BaseActivity implements FollowPersonListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.liked_person_container)
    public RecyclerView container;

    /**
     * Intent extra key for the post id; open() writes it and onCreate reads it.
     */
    public static String POSTID = "postid";
    public long postID;
    public PostPresenter postPresenter;
    public LinearLayoutManager layoutManager;
    /**
     * True once a page or an error has come back; the scroll listener needs it true before asking
     * for another page and clears it first.
     */
    public boolean loading = false;
    public LikedPersonAdapter likedPersonAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liked_person_list_activity_layout);
        ButterKnife.bind(this, this);
        // A missing extra yields 0, which is then used as the post id.
        postID = getIntent().getLongExtra(POSTID, 0);
        FontUtils.getObj().setEmbed(getString(R.string.liked), title, this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);

        // postPresenter must be set before listenObservers and loadLikePersonList use it, or they
        // would hit a null field.
        initPresenters();
        listenObservers();
        container.getRecycledViewPool().clear();
        likedPersonAdapter = new LikedPersonAdapter(this, this);
        container.setAdapter(likedPersonAdapter);
        loadLikePersonList();
        layoutManager = new LinearLayoutManager(this);
        container.setLayoutManager(layoutManager);
        container.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked; dy is positive when the list moves toward
                // later items.
                if (dy > 0) {
                    int visibleItem = layoutManager.getChildCount();
                    int total = layoutManager.getItemCount();
                    int pastVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // Triggers when the last shown item reaches the end: 10 children shown
                        // from position 15 of 25 items gives 25 >= 25, so the next page is
                        // requested.
                        if ((visibleItem + pastVisibleItem) >= total) {
                            if (UtilHttp.isNetwork(LikedPersonListActivity.this)) {
                                recyclerView.setScrollContainer(false);
                                loading = false;
                                // A null entry is appended before the request; the error observer
                                // removes it again when the list request fails.
                                likedPersonAdapter.addNewData(null);
                                // The next page uses the session user id and this post; the pager
                                // is reset only in loadLikePersonList, not here.
                                postPresenter.loadLikedPersonList(SessionManager.getObjectInstance(LikedPersonListActivity.this).getUserDetails().getId(), postID);
                            }
                        }
                    }
                }
            }
        });

    }


    private void initPresenters() {
        postPresenter = ViewModelProviders.of(this).get(PostPresenter.class);
        postPresenter.initPresenter(this);
    }

    private void listenObservers() {
        postPresenter.getOfflineLikedPersonList().observe(this, new Observer<List<LikedPersonData>>() {
            @Override
            public void onChanged(final List<LikedPersonData> list) {
                // Set even for a null or empty list, so scrolling can ask again after an empty
                // result.
                loading = true;
                if (list != null && list.size() > 0) {
                    // The adapter update is posted to the RecyclerView's message queue, so it runs
                    // after this callback returns rather than inside it.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            likedPersonAdapter.setNewData(list);
                            container.setScrollContainer(true);
                            container.computeVerticalScrollExtent();
                        }
                    });
                } else {
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }
        });
        postPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError error) {
                if (error != null) {
                    loading = true;
                    // Only this error text triggers the cleanup below; any other non-null error
                    // just re-enables paging.
                    if (error.getError_desc().equalsIgnoreCase("LIKED_PERSON_POST_LIST_ERROR")) {
                        new Handler().post(new Runnable() {
                            @Override
                            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                            public void run() {
                                // The null placeholder is removed only if it is still the last
                                // item; the size check avoids reading index -1 on an empty list.
                                if (likedPersonAdapter.getItems().size() >= 1) {
                                    if (likedPersonAdapter.getItems().get(likedPersonAdapter.getItems().size() - 1) == null) {
                                        likedPersonAdapter.removeData(null);
                                    }
                                }
                                container.setScrollContainer(true);
                                container.computeVerticalScrollExtent();
                            }
                        });
                    }

                }
            }
        });
        postPresenter.getHideResult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                // A successful result still counts as a failed follow action unless its message is
                // "unfollow" or "following", ignoring case; a failed state shows the generic
                // error.
                if (result.isState()) {
                    if (!(result.getMsg_desc().equalsIgnoreCase("unfollow") || result.getMsg_desc().equalsIgnoreCase("following"))) {
                        MessageUtil.showShortMsg(getString(R.string.follow_action_error), LikedPersonListActivity.this);
                    }

                } else {
                    MessageUtil.showShortMsg(getString(R.string.error), LikedPersonListActivity.this);
                }

            }
        });

    }

    private void loadLikePersonList() {
        if (UtilHttp.isNetwork(this)) {
            postPresenter.resetLikedPersonListPager();
            postPresenter.loadLikedPersonList(SessionManager.getObjectInstance(this).getUserDetails().getId(), postID);
        } else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost), this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item, including the home arrow, closes the screen.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    public static void open(Context context, long post_id) {
        Intent intent = new Intent(context, LikedPersonListActivity.class);
        intent.putExtra(POSTID, post_id);
        // NEW_TASK lets callers start this screen from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onFollowPerson(long userId) {
        // Each follow tap goes to unfollowPerson with false and the session user id; the row has
        // already flipped its own state, and without a network only a message is shown.
        if (UtilHttp.isNetwork(LikedPersonListActivity.this))
            postPresenter.unfollowPerson(false, SessionManager.getObjectInstance(LikedPersonListActivity.this).getUserDetails().getId(), userId);
        else
            MessageUtil.showShortMsg(getString(R.string.connection_lost), this);
    }
}
