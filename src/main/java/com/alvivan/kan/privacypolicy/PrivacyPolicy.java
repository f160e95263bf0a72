/*
 * Shows a scrollable list of policy statements fetched through a view-model presenter, with a logo
 * image standing in whenever the list is loading, empty or failed. onCreate binds the views,
 * creates the presenter, subscribes to its error and policy LiveData, attaches the adapter and
 * only then asks the presenter to load. The logo and the RecyclerView swap visibility as state
 * changes: loading shows the logo, and the policy observer hides it once a non-empty list arrives.
 * Any options-menu item acts as back.
 */
package com.alvivan.kan.privacypolicy;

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
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.policy.PolicyData;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.privacypolicy.adapter.PolicyAdapter;
import com.alvivan.kan.privacypolicy.listener.PolicyListener;
import com.alvivan.kan.privacypolicy.presenter.NdmPolicyPresenter;

import java.util.ArrayList;

public class PrivacyPolicy extends BaseActivity implements PolicyListener {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.container)
    public RecyclerView container;
    public LinearLayoutManager mLayoutManager;
    public NdmPolicyPresenter presenter;
    public PolicyAdapter adapter;
    @BindView(R.id.logo)
    public ImageView logo;

    private void initPresenters() {
        // ViewModelProviders scopes the presenter to this activity, so a configuration change
        // reuses the same instance and its LiveData instead of creating a new one; initPresenter
        // then hands it this activity.
        presenter = ViewModelProviders.of(this).get(NdmPolicyPresenter.class);
        presenter.initPresenter(this);
    }

    private void listenObservers() {
        presenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                if (postError != null) {
                    // Only an error whose description equals GETTING_POLICY_ERRORS, ignoring case,
                    // changes the screen; any other error leaves the current view as it was.
                    if (postError.getError_desc().equalsIgnoreCase("GETTING_POLICY_ERRORS")) {
                       container.setVisibility(View.GONE);
                       logo.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        presenter.getPrivacyPolicy().observe(this, new Observer<ArrayList<PolicyData>>() {
            @Override
            public void onChanged(final ArrayList<PolicyData> policyDataArrayList) {
                // A null or empty list is handled like a failure: the list stays hidden and the
                // logo stays visible.
                if (policyDataArrayList != null && policyDataArrayList.size() > 0) {
                    logo.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                    // The data reaches the adapter inside a post on the RecyclerView, so the
                    // update runs later on the view's message queue rather than inside this
                    // callback.
                    container.post(new Runnable() {
                        @Override public void run() {
                            adapter.setNewData(policyDataArrayList);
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
        if (UtilHttp.isNetwork(this)) {
            logo.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
            // The request needs a logged-in session, since the user id comes from SessionManager's
            // stored details; the logo stays up until the policy observer receives a non-empty
            // list.
            presenter.loadPolicy(SessionManager.getObjectInstance(this).getUserDetails().getId());
        } else {
            // Offline, no request is made; the logo is shown with a short connection-lost message,
            // and nothing in this class retries later.
            logo.setVisibility(View.VISIBLE);
            MessageUtil.showShortMsg(getString(R.string.connection_lost), this);
        }
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, PrivacyPolicy.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context, such as the application
        // context, which Android otherwise refuses for startActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy_layout);
        // Views must be bound before the title, toolbar and RecyclerView are used below.
        ButterKnife.bind(this, this);
        FontUtils.getObj().setEmbed(getString(R.string.privacy_policy), title, this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));

        initPresenters();

        listenObservers();

        // The adapter is created and attached before loadPostList, so the posted setNewData in the
        // policy observer has an adapter to update.
        container.getRecycledViewPool().clear();
        adapter =  new PolicyAdapter(this, this);
        container.setAdapter(adapter);
        mLayoutManager = new LinearLayoutManager(this);
        container.setLayoutManager(mLayoutManager);

        loadPostList();
    }

    @Override
    public void onShowDialog(long id, String statement) {

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item, not just the home arrow, leads to onBackPressed; the super call's
        // result is then returned unchanged.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
