/*
 * Lists topics in a RecyclerView with pull-to-refresh and endless scrolling. Topics are loaded
 * through a TopicPresenter view model for the current session user and the source string passed in
 * the launching intent. onCreate sets up the presenter and its observers before the first load, so
 * no result arrives unobserved. The loading flag gates pagination: it is cleared when a page
 * request starts and set again when the presenter reports topics or a LOADING_TOPICS_ERROR. While
 * a page loads, a null item sits at the end of the adapter list, and the error path removes it.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.topic.TopicData;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.topic.adapter.TopicAdapter;
import com.alvivan.kan.topic.listener.TopicListener;
import com.alvivan.kan.topic.presenter.TopicPresenter;

import java.util.List;

public class DiscoverTopicActivity extends BaseActivity implements TopicListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.container)
    public RecyclerView postList;
    @BindView(R.id.pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;

    public TopicPresenter topicPresenter;

    public TopicAdapter topicAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Starts false, so scrolling cannot request a page until the first result or error arrives.
     */
    public boolean loading = false;
    @BindView(R.id.title)
    public TextView title;

    public String source;
    /**
     * Intent extra key for the source string; onCreate reads it, and it is null when the extra is
     * absent.
     */
    public static String SOURCE = "SOURCE";

    /**
     * Used by the pull-to-refresh listener; it simply runs loadPostList on the given instance.
     */
    public static void refreshPostList(DiscoverTopicActivity discoverTopicActivity) {
        discoverTopicActivity.loadPostList();
    }

    private void loadPostList() {
        if (UtilHttp.isNetwork(this)) {
            // A full load resets the pager first, whereas scroll paging calls loadTopics without
            // resetting it.
            topicPresenter.resetTopicListPager();
            topicPresenter.loadTopics(SessionManager.getObjectInstance(this).getUserDetails().getId(), source);
        } else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost), this);
            // When offline, the spinner is stopped here because no request is made and so no
            // observer callback will stop it.
            pullToRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discover_topic_layout);
        ButterKnife.bind(this, this);

        source = getIntent().getStringExtra(SOURCE);


        setSupportActionBar(toolbar);
        FontUtils.getObj().setEmbed(getString(R.string.topics), title, this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));

        initPresenters();
        listenObservers();

        postList.getRecycledViewPool().clear();
        topicAdapter = new TopicAdapter<>(this, this);
        postList.setAdapter(topicAdapter);
        layoutManager = new LinearLayoutManager(this);
        postList.setLayoutManager(layoutManager);
        postList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolls can trigger paging; scrolling up just hides the refresh
                // spinner.
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    if (loading && UtilHttp.isNetwork(DiscoverTopicActivity.this)) {
                        // This fires once the last item is on screen. For example, with 10 items,
                        // first visible position 4 and 6 children on screen, 6 + 4 >= 10, so the
                        // next page is requested.
                        if ((visibleItemCount + pastVisibleItem) >= totalItemCount) {
                            recyclerView.setScrollContainer(false);
                            // Clearing the flag before the request stops further scroll events
                            // from sending duplicate page requests until a result or error sets it
                            // again.
                            loading = false;
                            // Do pagination.. i.e. fetch new data
                            if (topicAdapter.getItems().size() >= 1 && topicAdapter.getItems().get(topicAdapter.getItems().size() - 1) != null) {
                                // A null item is appended as the loading placeholder, but only
                                // when the list is non-empty and does not already end in null, so
                                // at most one is added.
                                topicAdapter.addNewData(null);
                            }
                            if (UtilHttp.isNetwork(DiscoverTopicActivity.this)) {
                                topicPresenter.loadTopics(SessionManager.getObjectInstance(DiscoverTopicActivity.this).getUserDetails().getId(), source);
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
                refreshPostList(DiscoverTopicActivity.this);
            }
        });

        loadPostList();
    }

    public void initPresenters() {
        topicPresenter = ViewModelProviders.of(this).get(TopicPresenter.class);
        topicPresenter.initPresenter(this);
    }

    public void listenObservers() {

        topicPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                // Only this error description resets the state; other errors leave loading
                // unchanged.
                if ("LOADING_TOPICS_ERROR".equalsIgnoreCase(postError.getError_desc())) {

                    pullToRefresh.setRefreshing(false);
                    loading = true;
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                        @Override
                        public void run() {
                            if (topicAdapter.getItems().size() >= 1) {
                                // Removes the trailing null placeholder added by the scroll
                                // listener, so a failed page does not leave a null row at the end.
                                if (topicAdapter.getItems().get(topicAdapter.getItems().size() - 1) == null) {
                                    topicAdapter.removeData(null);
                                }
                            }
                            postList.setScrollContainer(true);
                            postList.computeVerticalScrollExtent();
                        }
                    });
                }
            }
        });

        topicPresenter.getTopicOffline().observe(this, new Observer<List<TopicData>>() {
            @Override
            public void onChanged(final List<TopicData> topics) {
                pullToRefresh.setRefreshing(false);
                // A null or empty result leaves the adapter unchanged but still turns paging back
                // on below.
                if (topics != null && topics.size() > 0) {
                    postList.post(new Runnable() {
                        @Override
                        public void run() {
                            topicAdapter.setNewData(topics);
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

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item, not only home, is treated as a back press.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    public static void open(Context context, String source) {
        Intent intent = new Intent(context, DiscoverTopicActivity.class);
        intent.putExtra(SOURCE, source);
        // NEW_TASK lets open be called with a context that is not an activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onFollowTopic(long topicID) {
        if (UtilHttp.isNetwork(this)) {
            // Follow requests made offline are dropped with no message, unlike onDetailTopic,
            // which shows one.
            topicPresenter.followTopic(SessionManager.getObjectInstance(this).getUserDetails().getId(), topicID);
        }
    }

    @Override
    public void onDetailTopic(long topicID, String topicName) {
        if (UtilHttp.isNetwork(this)) {
            TopicDetailActivity.open(this, topicID);
        } else {
            MessageUtil.showShortMsg("Offline mode!", this);
        }
    }

    @Override
    public void onHideTopic(long topicID) {

    }
}
