/*
 * Shows a pull-to-refresh, page-by-page list of topics for the signed-in user, with a button to
 * create a topic and a long-press menu to edit or delete one. DashboardPresenter does the loading,
 * and the activity only calls it and reacts to its LiveData. The topic list refills the adapter, a
 * loading error ends the refresh or shows a message, and a true result reloads from the first
 * page. The loading flag is shared by the scroll listener and the observers, so the listener
 * starts only one page request until a list or a loading error comes back. A null item at the end
 * of the adapter marks that request, and a topic_reload event also triggers a full reload.
 */
package com.alvivan.kan.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.adapter.TopicListAdapter;
import com.alvivan.kan.dashboard.presenter.DashboardPresenter;
import com.alvivan.kan.dashboard.view.TopicDashboardItemView;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.topic.TopicData;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.general.view.BaseDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicActivity extends BaseActivity implements TopicDashboardItemView.TopicClickListener {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.container)
    public RecyclerView container;
    @BindView(R.id.pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.post_action)
    public MaterialButton post_action;
    public LinearLayoutManager mLayoutManager;
    public TopicListAdapter topicListAdapter;
    public DashboardPresenter dashboardPresenter;
    /**
     * True when the scroll listener may ask for the next page. It starts false, so no paging
     * happens before the first list or loading error arrives. The listener sets it false when it
     * sends a request, and the list and loading-error observers set it back to true.
     */
    public boolean loading = false;

    /**
     * ViewModelProviders scopes the presenter to this activity, so the same instance comes back
     * after a configuration change; initPresenter is still called on every create.
     */
    private void initPresenters() {
        dashboardPresenter = ViewModelProviders.of(this).get(DashboardPresenter.class);
        dashboardPresenter.initPresenter(this);
    }

    private void listenObservers() {
        // Only two error descriptions are handled; any other error leaves the screen as it is.
        dashboardPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(@Nullable PostError postError) {
                if (postError != null) {
                    // A failed page load stops the spinner and turns paging back on, so a later
                    // downward scroll can retry.
                    if (postError.getError_desc().equalsIgnoreCase("LOADING_TOPICS_ERROR")) {
                        pullToRefresh.setRefreshing(false);
                        loading = true;
                        // The Handler is made on the main thread, where observers run, so the
                        // removal runs after the current dispatch returns.
                        new Handler().post(new Runnable() {
                            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                            public void run() {
                                // Drops the trailing null the scroll listener appended, but only
                                // while it is still the last item; an empty list is left alone.
                                if (topicListAdapter.getItems().size() >= 1) {
                                    if (topicListAdapter.getItems().get(topicListAdapter.getItems().size() - 1) == null)
                                        topicListAdapter.removeData(null);
                                }
                                container.setScrollContainer(true);
                                container.computeVerticalScrollExtent();
                            }
                        });
                        return;
                    } else if (postError.getError_desc().equalsIgnoreCase("TOPIC_DELETE_ERROR")) {
                        MessageUtil.showShortMsg("Caonnt delete topic", TopicActivity.this);
                        return;
                    }
                }
            }
        });

        // A result whose state is true starts a full reload from the first page; a false or null
        // result is ignored.
        dashboardPresenter.getResult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(@Nullable Result result) {
                if (result != null) {
                    if (result.isState()) {
                        reloadData(TopicActivity.this);
                    }
                }
            }
        });

        // A null or empty list leaves the adapter as it is, but the spinner stops and paging is
        // turned back on in every case.
        dashboardPresenter.getTopicListOffline().observe(this, new Observer<List<TopicData>>() {
            @Override
            public void onChanged(@Nullable List<TopicData> topics) {
                if (topics != null) {
                    if (topics.size() > 0) {
                        // The refill is posted to the RecyclerView, so it runs after this callback
                        // returns.
                        container.post(new Runnable() {
                            public void run() {
                                topicListAdapter.setNewData(topics);
                                container.setScrollContainer(true);
                                container.computeVerticalScrollExtent();
                            }
                        });
                    }
                }
                loading = true;
                pullToRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * onCreate, pull-to-refresh, the topic_reload event and true results all come here. Resetting
     * the pager first makes the request start from the first page, while the scroll listener calls
     * loadTopics without a reset to continue. Offline it only shows a message and stops the
     * spinner.
     */
    private void loadData() {
        if (UtilHttp.isNetwork(this)) {
            dashboardPresenter.resetTopicPager();
            dashboardPresenter.loadTopics(SessionManager.getObjectInstance(TopicActivity.this).getUserDetails().getId());
        } else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost), this);
            pullToRefresh.setRefreshing(false);
        }
    }

    /**
     * Lets the anonymous observer classes call the private loadData on a given activity.
     */
    public static void reloadData(TopicActivity activity) {
        activity.loadData();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, TopicActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_activity_layout);
        ButterKnife.bind(TopicActivity.this, TopicActivity.this);
        FontUtils.getObj().setEmbed(getString(R.string.topics), title, TopicActivity.this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));
        post_action.setIcon(getResources().getDrawable(R.drawable.create_post_ndm));
        // Observers are registered before the adapter exists; LiveData delivers values only once
        // the activity is started, which is after onCreate has set the adapter.
        initPresenters();
        listenObservers();
        container.getRecycledViewPool().clear();
        topicListAdapter = new TopicListAdapter(this, this);
        container.setAdapter(topicListAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        container.setLayoutManager(mLayoutManager);
        container.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can request a page; scrolling up just hides the refresh
                // spinner.
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // Example: 5 children visible from position 15 with 20 items gives 5 + 15
                        // = 20 >= 20, so the end is reached. With nothing shown the first visible
                        // position is -1, so an empty list never passes.
                        // Without network no request is sent and nothing is changed, so paging
                        // stays enabled for a later scroll.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount && UtilHttp.isNetwork(TopicActivity.this)) {
                            // Paging is turned off and a single trailing null is appended (never a
                            // second one) before the next page is asked for; the list or
                            // loading-error observer turns paging back on.
                            recyclerView.setScrollContainer(false);
                            loading = false;
                            if (topicListAdapter.getItems().get(topicListAdapter.getItems().size() - 1) != null)
                                topicListAdapter.addNewData(null);
                            dashboardPresenter.loadTopics(SessionManager.getObjectInstance(TopicActivity.this).getUserDetails().getId());
                        }
                    }
                } else if (dy < 0) {
                    pullToRefresh.setRefreshing(false);
                }
            }
        });
        // The first load runs once the adapter and layout manager are in place; the refresh
        // listener reuses the same path.
        loadData();
        pullToRefresh.setOnRefreshListener(() -> loadData());
    }

    @OnClick(R.id.post_action)
    public void onCreateClick() {
        CreateTopic.open(this);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any selected menu item, including the home-up arrow, goes back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTopicLongClick(TopicData data) {
        // Index 0 opens CreateTopic with this topic for editing; index 1 asks the presenter to
        // delete it.
        BaseDialog.showDialog(TopicActivity.this, false, "Choose Action", true, new String[]{"Edit", "Delete"}, new BaseDialog.DialogButtonClickListener() {
            @Override
            public void onItemSelected(int position) {
                switch (position) {
                    case 0:
                        startActivity(CreateTopic.getIntent(TopicActivity.this, data));
                        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                        break;
                    case 1:
                        // The second argument depends on the current status: a status of 1 sends
                        // 4, any other status sends 1.
                        dashboardPresenter.deleteTopic(data.getId(), (data.getStatus()==1?4:1));
                        break;

                }
            }
        });
    }

    /**
     * Runs on the main thread. TopicFilter posts this event after a successful save, so its
     * changes show up here; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveActionReceived(NDMEvent.SuccessEvent event) {
        if (event.getType().equalsIgnoreCase("topic_reload")) {
            loadData();
        }
    }
}
