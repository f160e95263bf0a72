/*
 * Lists dashboard items for the logged-in user and opens a screen chosen by the key of each tapped
 * item. onCreate binds views, sets up the toolbar, obtains and initialises DashboardPresenter,
 * attaches the observers, installs the adapter and layout manager, and then requests the items
 * with the session user's id. The logo and the list swap visibility: the logo shows while loading,
 * after an empty or failed load and when offline, and the list shows once items arrive.
 */
package com.alvivan.kan.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.adapter.DashboardItemAdapter;
import com.alvivan.kan.dashboard.listener.DashboardClickListener;
import com.alvivan.kan.dashboard.presenter.DashboardPresenter;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.dashboard.DashBoardItem;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.support.SupportInboxList;

import java.util.ArrayList;

public class Dashboard extends BaseActivity implements DashboardClickListener {
    public DashboardItemAdapter dashboardAdapter;
    public DashboardPresenter dashboardPresenter;
    public LinearLayoutManager mLayoutManager;


    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.container)
    public RecyclerView container;

    @BindView(R.id.logo)
    public ImageView logo;


    /**
     * ViewModelProviders gives back the same presenter instance for this activity across
     * configuration changes; initPresenter is still called on it in each onCreate.
     */
    private void initPresenters() {
        dashboardPresenter = ViewModelProviders.of(this).get(DashboardPresenter.class);
        dashboardPresenter.initPresenter(this);
    }



    private void listenObservers() {
        this.dashboardPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                if (postError != null) {
                    // Only the GETTING_DASHBOARD_ITEM_ERRORS code, compared ignoring case, hides
                    // the list; other errors change nothing on screen.
                    if (postError.getError_desc().equalsIgnoreCase("GETTING_DASHBOARD_ITEM_ERRORS")) {
                        container.setVisibility(View.GONE);
                        logo.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        this.dashboardPresenter.getDashboardItemsList().observe(this, new Observer<ArrayList<DashBoardItem>>() {
            @Override
            public void onChanged(final ArrayList<DashBoardItem> dashboardItems) {
                // A null or empty list falls back to the logo, the same as a load error.
                if (dashboardItems != null && dashboardItems.size() > 0) {
                    logo.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                    // The adapter update is posted to the RecyclerView, so it runs on a later pass
                    // of the main thread's queue after the list has been made visible.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            dashboardAdapter.setNewData(dashboardItems);
                            container.setScrollContainer(true);
                            container.computeVerticalScrollExtent();
                        }
                    });

                } else {
                    container.setVisibility(View.GONE);
                    logo.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadPostList() {
        // With a network, the logo shows and the list stays hidden until the observer reacts;
        // offline, only a toast is shown and no request is made.
        if (UtilHttp.isNetwork(Dashboard.this)) {
            logo.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
            this.dashboardPresenter.loadDashboardItems(SessionManager.getObjectInstance(Dashboard.this).getUserDetails().getId());
        } else {
            logo.setVisibility(View.VISIBLE);
            MessageUtil.showShortMsg(getString(R.string.connection_lost), this);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_layout);
        ButterKnife.bind(this, this);
        FontUtils.getObj().setEmbed(getString(R.string.dashboard), title, this);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));
        initPresenters();
        listenObservers();

        // The recycled view pool is emptied before the adapter is installed, so no views from an
        // earlier adapter are reused.
        container.getRecycledViewPool().clear();
        dashboardAdapter = new DashboardItemAdapter<>(this, this);
        container.setAdapter(dashboardAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        container.setLayoutManager(mLayoutManager);
        loadPostList();
    }


    /**
     * Any menu item, including the home arrow, goes back.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity context.
     */
    public static void open(Context activity) {
        Intent intent = new Intent(activity, Dashboard.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void onDashboardClick(String key) {
        // Keys are matched ignoring case; "help" and "policy" both open HelpActivity with the key
        // passed on, and an unknown key does nothing.
        if (key.equalsIgnoreCase("version")) {
            VersionActivity.open(this);
        }else if (key.equalsIgnoreCase("help")||key.equalsIgnoreCase("policy")) {
            HelpActivity.open(this,key);
        }else if (key.equalsIgnoreCase("user")) {
            UsersLIst.open(this);
        }else if (key.equalsIgnoreCase("inbox")) {
            SupportInboxList.open(this);
        }else if (key.equalsIgnoreCase("topic")) {
            TopicActivity.open(this);
        }
    }
}
