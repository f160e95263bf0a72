/*
 * Shows the posts of one topic, identified by the id in the launch intent, in a list with a topic
 * header on top, and loads more as the user scrolls to the bottom or pulls to refresh.
 * loadPostList resets the presenter's pager and requests a page; the presenter answers through
 * LiveData, and the observers set in listenObservers feed the adapter. The shared `loading` flag
 * gates paging: a page request clears it, and a page result or a list error sets it again. A null
 * entry at the end of the adapter's items is the loading row; it is removed when a list error
 * arrives.
 */
package com.alvivan.kan.topic;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.topic.TopicData;
import com.alvivan.kan.general.entity.topic.TopicPostOffline;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.general.utils.WpaLinearLayoutManager;
import com.alvivan.kan.message.MoreActionFragment;
import com.alvivan.kan.post.listener.MoreActionInterface;
import com.alvivan.kan.post.listener.ProfileClickInterface;
import com.alvivan.kan.post.view.PostItemView;
import com.alvivan.kan.profile.ProfileActivity;
import com.alvivan.kan.sharereply.ReplyShare;
import com.alvivan.kan.topic.adapter.TopicPostAdapter;
import com.alvivan.kan.topic.listener.TopicFollowListener;
import com.alvivan.kan.topic.presenter.TopicPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicDetailActivity extends BaseActivity implements MoreActionInterface, ProfileClickInterface, PostItemView.onShowReplyView, TopicFollowListener {
    /**
     * Extra key under which open() stores the topic id and onCreate reads it back.
     */
    public static final String TOPIC_ID = "TOPIC_ID";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.container)
    public RecyclerView postList;

    @BindView(R.id.pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;

    @BindView(R.id.title)
    public TextView title;

    public TopicPresenter topicPresenter;
    /**
     * 0 when the intent carried no TOPIC_ID extra.
     */
    public long topic_id;

    public WpaLinearLayoutManager layoutManager;
    public TopicPostAdapter topicPostAdapter;

    /**
     * True means one more page may be requested; it starts false so no paging happens before the
     * first result arrives.
     */
    public boolean loading = false;

    public static void open(Context ctx, long topic_id) {
        Intent intent = new Intent(ctx, TopicDetailActivity.class);
        intent.putExtra(TOPIC_ID, topic_id);
        // NEW_TASK allows open() to be called with a non-activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_detail_activity_layout);
        ButterKnife.bind(this, this);

        topic_id = getIntent().getLongExtra(TOPIC_ID, 0L);

        setSupportActionBar(toolbar);
        FontUtils.getObj().setEmbed("", title, this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));

        // The presenter must exist before listenObservers attaches to its LiveData, and topic_id
        // must already be read because getTopicPost(topic_id) uses it.
        initPresenters();
        listenObservers();

        postList.getRecycledViewPool().clear();
        // The activity serves as all four listeners: more-actions, profile click, reply and topic
        // follow.
        topicPostAdapter = new TopicPostAdapter(this, this, this, this, this);
        postList.setAdapter(topicPostAdapter);
        layoutManager = new WpaLinearLayoutManager(this);
        postList.setLayoutManager(layoutManager);
        postList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging; an upward scroll just hides the
                // refresh spinner.
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    if (loading && UtilHttp.isNetwork(TopicDetailActivity.this)) {
                        // Bottom reached when the first visible position plus the visible count
                        // covers the total, e.g. 16 + 5 >= 21; the total includes the header row.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            recyclerView.setScrollContainer(false);
                            // Clearing the flag blocks repeated requests while this page loads; an
                            // observer in listenObservers sets it again.
                            loading = false;
                            // Appends the null loading row unless the last item already is one, so
                            // a second placeholder is not stacked at the end.
                            if (topicPostAdapter.getItems().get(topicPostAdapter.getItems().size() - 1) != null) {
                                topicPostAdapter.addNewData(null);
                            }

                            if (UtilHttp.isNetwork(TopicDetailActivity.this)) {
                                topicPresenter.loadPostByTopicId(SessionManager.getObjectInstance(TopicDetailActivity.this).getUserDetails().getId(), topic_id);
                            }
                        }
                    }
                } else if (dy < 0) {
                    pullToRefresh.setRefreshing(false);
                }
            }
        });

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadPostList(TopicDetailActivity.this);
            }
        });

        loadPostList();
    }

    public static void reloadPostList(TopicDetailActivity topicDetailActivity) {
        topicDetailActivity.loadPostList();
    }

    private void initPresenters() {
        // ViewModelProviders scopes the presenter to this activity, so it outlives configuration
        // changes while the activity is alive.
        topicPresenter = ViewModelProviders.of(this).get(TopicPresenter.class);
        topicPresenter.initPresenter(this);
    }

    @Override
    public void onFollowTopic(long topic_id) {
        if(UtilHttp.isNetwork(this)) {
            topicPresenter.followTopic(SessionManager.getObjectInstance(this).getUserDetails().getId(), topic_id);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item, including the up arrow, is handled as a back press.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    private void listenObservers() {

        topicPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError error) {
                // Only the post-list error, compared ignoring case, is handled; other errors are
                // ignored here.
                if ("TOPIC_POST_LIST_ERROR".equalsIgnoreCase(error.getError_desc())) {
                    pullToRefresh.setRefreshing(false);
                    // Re-enables paging so that scrolling to the bottom again retries the failed
                    // page.
                    loading = true;
                    // Defers the adapter change to a later main-thread message instead of changing
                    // items inside this LiveData callback.
                    new Handler().post(new Runnable() {
                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                        public void run() {
                            // Drops the trailing loading row that the scroll listener added.
                            if (topicPostAdapter.getItems().contains(null)) {
                                topicPostAdapter.removeData(null);
                            }
                            postList.setScrollContainer(true);
                            postList.computeVerticalScrollExtent();
                        }
                    });
                }
            }
        });

        topicPresenter.getTopicDetailData().observe(this, new Observer<TopicData>() {
            @Override
            public void onChanged(TopicData topicData) {
                // An id of 0 or less is treated as no topic, so the header keeps its previous
                // data.
                if(null != topicData && topicData.getId() > 0){
                    topicPostAdapter.setTopicData(topicData);
                }
            }
        });

        // Each emission replaces the whole adapter list. An empty or null list leaves the current
        // items but still re-enables paging and stops the spinner.
        topicPresenter.getTopicPost(topic_id).observe(this, new Observer<List<TopicPostOffline>>() {
            @Override
            public void onChanged(final List<TopicPostOffline> topicPostOffline) {
                if(null != topicPostOffline && topicPostOffline.size() > 0){
                    // Posting to the RecyclerView applies the new data after its pending layout
                    // work.
                    postList.post(new Runnable() {
                        @Override
                        public void run() {
                            topicPostAdapter.setNewData(topicPostOffline);
                            postList.setScrollContainer(true);
                            postList.computeVerticalScrollExtent();
                        }
                    });
                }
                loading = true;
                pullToRefresh.setRefreshing(false);
            }
        });

    }

    /**
     * Resetting the pager first makes a refresh or reload start again from the first page.
     * Offline, only a message is shown and `loading` stays as it was.
     */
    private void loadPostList() {
        if(UtilHttp.isNetwork(this)){
            topicPresenter.resetPager();
            topicPresenter.loadPostByTopicId(SessionManager.getObjectInstance(this).getUserDetails().getId(), topic_id);
        } else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost), this);
            pullToRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onShowMoreDialog(long postId, long userId, int position, int postType, String postUrl, int repostId) {
        // Logged-out users are sent to AlertActivity instead. A post id of 0 opens nothing.
        if (SessionManager.getObjectInstance(this).isLoggedIn()) {
            if (postId != 0) {
                MoreActionFragment moreActionDialog = MoreActionFragment.getInstance(postId, userId, position, postType, postUrl, repostId);
                moreActionDialog.show(getSupportFragmentManager(), "more");
            }
        } else {
            AlertActivity.open(this, "like");
        }
    }

    @Override
    public void onShowProfile(long userId, String userName, int adapterPosition) {
        ProfileActivity.open(this, userId, userName, adapterPosition);
    }

    /**
     * Delivered on the main thread. Only a success event of type "topic_post_reload", compared
     * ignoring case, reloads the list from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveActionReceived(NDMEvent.SuccessEvent event) {
        if (event.getType().equalsIgnoreCase("topic_post_reload")) {
            loadPostList();
        }
    }

    @Override
    public void showReplyView(long postId, String userName, String postUrl) {
        // Opens the reply screen for the post and replaces the default transition with the slide
        // animations.
        startActivity(ReplyShare.getIntent(TopicDetailActivity.this, postUrl, postId, userName));
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }
}
