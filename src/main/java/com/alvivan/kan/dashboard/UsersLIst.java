/*
 * Shows a paged list of summarized users in a pull-to-refresh RecyclerView and passes verify
 * requests to the shared DashboardPresenter. The first page is requested on create and on each
 * pull, and scrolling to the end requests the next page without resetting the pager. The loading
 * flag gates paging. It is cleared when a page request goes out, and set again when users arrive,
 * when the fetch error arrives, or when the device turns out to be offline. While a page is
 * pending, a null entry at the end of the adapter serves as the footer, and it is removed when
 * data or the error comes back.
 */
package com.alvivan.kan.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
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

import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.adapter.UsersListAdapter;
import com.alvivan.kan.dashboard.presenter.DashboardPresenter;
import com.alvivan.kan.dashboard.view.UserSummeriazedItemView;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.user.UserSummerizedData;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;

import java.util.ArrayList;

/**
 * Receives verify requests through UserSummarizeListener.onMakeVerify.
 */
public class UsersLIst extends BaseActivity implements UserSummeriazedItemView.UserSummarizeListener {

    @BindView(R.id.container)
    public RecyclerView container;


    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;


    /**
     * True while another page may be requested and false between sending a page request and its
     * answer, so scrolling starts at most one request at a time.
     */
    public boolean loading;
    public UsersListAdapter adapter;
    public LinearLayoutManager mLayoutManager;
    public DashboardPresenter dashboardPresenter;


    private void initPresenters() {
        // ViewModelProviders scopes the presenter to this activity, so the same instance and its
        // LiveData survive configuration changes; initPresenter is given the activity again each
        // time.
        dashboardPresenter = ViewModelProviders.of(this).get(DashboardPresenter.class);
        dashboardPresenter.initPresenter(this);
    }

    private void listenObservers() {
        dashboardPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(@Nullable PostError postError) {
                if (postError != null) {
                    // Only the user-fetch error is handled here; any other error description is
                    // ignored by this screen.
                    if (postError.getError_desc().equalsIgnoreCase("FETCHING_USERS_ERRROR")) {

                        // Re-enabling paging lets the user retry simply by scrolling to the end
                        // again.
                        loading = true;
                        pullToRefresh.setRefreshing(false);
                        // The Handler is created on the main thread, so the footer removal runs as
                        // a later main-looper message, after this observer callback has returned.
                        new Handler().post(new Runnable() {
                            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                            @Override
                            public void run() {
                                // The contains check skips removeData when no footer was ever
                                // added.
                                if (adapter.getItems().contains(null)) {
                                    adapter.removeData(null);
                                }

                                container.setScrollContainer(true);
                                container.computeVerticalScrollExtent();

                            }
                        });


                    }
                }

            }
        });


        dashboardPresenter.getUsersList().observe(this, new Observer<ArrayList<UserSummerizedData>>() {
            @Override
            public void onChanged(@Nullable ArrayList<UserSummerizedData> user_list) {

                // A null or empty list leaves the adapter untouched, but paging is still
                // re-enabled below so a later scroll can try again.
                if (user_list != null && user_list.size() > 0) {


                    container.setVisibility(View.VISIBLE);
                    // The adapter update is posted to the RecyclerView's queue instead of running
                    // inside this LiveData callback.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            // The footer is dropped before the new page is shown, so it never
                            // sits mid-list.
                            adapter.removeData(null);
                            adapter.setNewData(user_list);
                            container.setScrollContainer(true);
                            container.computeVerticalScrollExtent();
                        }
                    });

                }
                loading = true;
                pullToRefresh.setRefreshing(false);
            }
        });

        dashboardPresenter.getResult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                if (result != null) {
                    if (result.isState()) {
                        MessageUtil.showShortMsg(result.getMsg_desc(), UsersLIst.this);

                    }
                }
            }
        });

    }

    private void loadPostList() {

        // Unlike the scroll path, which asks for the next page with the pager as it is, this path
        // resets the pager first. When offline, it only stops the spinner and shows the connection
        // message.
        if (UtilHttp.isNetwork(UsersLIst.this)) {
            dashboardPresenter.resetUserListPager();
            dashboardPresenter.loadSummerizedUserList("all", "all");
        } else {
            pullToRefresh.setRefreshing(false);
            MessageUtil.showShortMsg(getString(R.string.connection_lost), UsersLIst.this);
        }
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, UsersLIst.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity Context, such as the application context,
        // start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_list_layout);
        ButterKnife.bind(this, UsersLIst.this);
        FontUtils.getObj().setEmbed(getString(R.string.users), title, UsersLIst.this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, UsersLIst.this));

        initPresenters();
        // LiveData delivers to these observers only once the activity is started, after onCreate
        // has created the adapter they use.
        listenObservers();

        container.getRecycledViewPool().clear();
        adapter = new UsersListAdapter(this, UsersLIst.this);
        container.setAdapter(adapter);
        mLayoutManager = new LinearLayoutManager(this);

        container.setLayoutManager(mLayoutManager);
        loadPostList();

        container.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {


                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // Triggers when the last row is on screen. Example: with 20 items, the
                        // first visible at position 14 and 6 rows shown, 6 + 14 = 20 >= 20, so a
                        // page is requested.
                        if (visibleItemCount + (firstVisibleItemPosition) >= totalItemCount) {

                            // setScrollContainer(false) here is paired with
                            // setScrollContainer(true) in the users observer, the error observer
                            // and the offline branch below.
                            recyclerView.setScrollContainer(false);
                            loading = false;

                            // The footer is appended only when the last item is not already null,
                            // so repeated triggers never stack footers.
                            if (adapter.getItems().get(adapter.getItems().size() - 1) != null) {
                                adapter.addNewData(null);
                            }
                            if (UtilHttp.isNetwork(UsersLIst.this)) {
                                dashboardPresenter.loadSummerizedUserList("all", "all");
                            } else {
                                // Offline, the steps above are undone: paging is re-enabled, the
                                // footer is removed and the scroll container is restored.
                                loading = true;
                                adapter.removeData(null);
                                recyclerView.setScrollContainer(true);
                                MessageUtil.showShortMsg(getString(R.string.connection_lost), UsersLIst.this);
                            }

                        }
                    }
                } else if (dy < 0) {
                    // Scrolling upward stops any refresh spinner that is still showing.
                    pullToRefresh.setRefreshing(false);
                }

            }
        });

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPostList();
            }
        });
    }

    @Override
    public void onMakeVerify(long user_id, int status) {

        if (UtilHttp.isNetwork(UsersLIst.this)) {
            // The acting user's id comes from the session, and the row supplies the target user_id
            // and status, which are passed on unchanged.
            dashboardPresenter.makeVerify(SessionManager.getObjectInstance(UsersLIst.this).getUserDetails().getId(), user_id, status);

        } else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost), UsersLIst.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any menu item, not only home-up, closes the screen through onBackPressed.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
