/*
 * Screen that lists help entries fetched for the signed-in user and shows a logo placeholder while
 * the list is empty, loading or failed. onCreate binds the views, sets up the toolbar, creates the
 * presenter, subscribes to its help-list and error LiveData, attaches the adapter and then starts
 * the load. Results flow from the presenter's LiveData into the adapter. Apart from that, the
 * callbacks only change which of the list and the logo is visible.
 */
package com.alvivan.kan.help;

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
import com.alvivan.kan.dashboard.adapter.HelpItemAdapter;
import com.alvivan.kan.dashboard.listener.HelpEditListener;
import com.alvivan.kan.dashboard.presenter.DashboardPresenter;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.policy.HelpData;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;

import java.util.ArrayList;

public class HelpCenter extends BaseActivity implements HelpEditListener {


    @BindView(R.id.container)
    public RecyclerView container;
    @BindView(R.id.logo)
    public ImageView logo;
    @BindView(R.id.title)
    public TextView title;
    public DashboardPresenter dashboardPresenter;
    public HelpItemAdapter helpItemAdapter;
    public LinearLayoutManager mLayoutManager;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * ViewModelProviders scopes the presenter to this activity, so the same instance survives
     * configuration changes.
     */
    private void initPresenters() {
        dashboardPresenter = ViewModelProviders.of(this)
                .get(DashboardPresenter.class);
        dashboardPresenter.initPresenter(this);
    }

    private void listenObservers() {
        dashboardPresenter.getErrorLD().observe(this, new Observer<PostError>() {

            @Override
            public void onChanged(PostError respondError) {
                // Only an error whose description matches FETCHING_HELP_ERROR, ignoring case,
                // swaps the list for the logo; any other error leaves the views as they are.
                if (respondError != null
                        && respondError.getError_desc()
                        .equalsIgnoreCase("FETCHING_HELP_ERROR")) {

                    container.setVisibility(View.GONE);
                    logo.setVisibility(View.VISIBLE);
                }

            }
        });

        dashboardPresenter.getHelps()
                .observe(this, new Observer<ArrayList<HelpData>>() {
                    @Override
                    public void onChanged(final ArrayList<HelpData> helpData) {

                        // A null or empty list shows the logo. Otherwise the data reaches the
                        // adapter in a runnable posted to the list's message queue, which runs
                        // after the current UI work.
                        if (helpData != null && helpData.size() > 0) {
                            container.setVisibility(View.VISIBLE);
                            logo.setVisibility(View.GONE);
                            container.post(new Runnable() {
                                public void run() {
                                    helpItemAdapter.setNewData(helpData);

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

        // The logo stays visible until the observer receives a non-empty list. With no network,
        // the list's visibility is left unchanged and only a short message is shown.
        logo.setVisibility(View.VISIBLE);
        if (UtilHttp.isNetwork(HelpCenter.this)) {

            container.setVisibility(View.GONE);
            dashboardPresenter
                    .loadHelps(SessionManager.getObjectInstance(HelpCenter.this)
                            .getUserDetails().getId());

        } else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost), HelpCenter.this);
        }

    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity context.
     */
    public static void open(Context context) {

        Intent intent = new Intent(context, HelpCenter.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.help_center_layout);
        ButterKnife.bind(this, this);


        FontUtils.getObj().setEmbed(getString(R.string.help_center), title,
                this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));


        initPresenters();
        listenObservers();

        // The adapter is created after listenObservers, but LiveData delivers only once the
        // activity is started, so the adapter exists before any list arrives.
        container.getRecycledViewPool().clear();
        helpItemAdapter = new HelpItemAdapter(this, this);
        container.setAdapter(helpItemAdapter);

        mLayoutManager = new LinearLayoutManager(this);
        container.setLayoutManager(mLayoutManager);

        loadPostList();
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any menu item, the home-as-up arrow included, closes the screen.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty, so edit events from the adapter are ignored on this screen.
     */
    @Override
    public void onEdit(HelpData helpData) {

    }
}
