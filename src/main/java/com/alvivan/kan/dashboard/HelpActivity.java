/*
 * Shows and edits one list for the signed-in user, either help entries or policy statements,
 * chosen by the type extra that open puts in the intent. onCreate binds the views, gets both
 * presenters, attaches observers to their LiveData, picks the adapter for the type and starts the
 * first load. Loaded lists arrive through the observers, which fill the adapter or hide the list.
 * A successful result clears the form, empties the adapter and loads again. The form and help_id
 * are shared by onEdit, the dialog's Edit option and onCreateClick, so an entry picked for editing
 * is what the next submit targets; text goes out through Rabbit.zg2uni unless MDetect reports
 * Unicode, and comes back through Rabbit.uni2zg.
 */
package com.alvivan.kan.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.adapter.HelpItemAdapter;
import com.alvivan.kan.dashboard.listener.HelpEditListener;
import com.alvivan.kan.dashboard.presenter.DashboardPresenter;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.policy.HelpData;
import com.alvivan.kan.general.entity.policy.NdmPolicy;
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

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

public class HelpActivity extends BaseActivity implements HelpEditListener, PolicyListener {
    /**
     * Intent extra key for the list type; onCreate compares its value with "help" and "policy",
     * ignoring case.
     */
    public static String TYPE = "type";
    @BindView(R.id.container)
    public RecyclerView container;
    public HelpItemAdapter helpItemAdapter;
    public PolicyAdapter policyAdapter;
    @BindView(R.id.create)
    public MaterialButton create;
    @BindView(R.id.v_des)
    public TextInputEditText v_des;
    @BindView(R.id.v_name)
    public TextInputEditText v_name;
    public DashboardPresenter dashboardPresenter;
    public NdmPolicyPresenter ndmPolicyPresenter;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public LinearLayoutManager mLayoutManager;
    @BindView(R.id.title_layout)
    public TextInputLayout title_layout;
    /**
     * 0 means submit as a new entry. A positive value is sent as the item id, so the submit
     * targets that existing entry. Only onEdit and the dialog's Edit option set it, and clearing
     * the form after a save sets it back to 0.
     */
    public long help_id = 0L;
    /**
     * Value of the TYPE extra, read once in onCreate and used by every branch below to choose
     * between the help path and the policy path.
     */
    public String type;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, which Android needs when the given context is not an Activity,
     * so callers may pass an application or service context.
     */
    public static void open(Context context, String type) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra(TYPE, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_layout);
        ButterKnife.bind(this, HelpActivity.this);
        type = getIntent().getStringExtra(TYPE);
        // Policy entries carry only a statement, so the title field is hidden unless the type is
        // "help".
        title_layout.setVisibility(type.equalsIgnoreCase("help") ? View.VISIBLE : View.GONE);
        v_name.setHint("Title");
        v_des.setHint(type.equalsIgnoreCase("help") ? "Write down step by step!" : "Write a policy statement.");
        FontUtils.getObj().setEmbed(type.equalsIgnoreCase("help") ? getString(R.string.help_center) : getString(R.string.privacy_policy), title, this);
        FontUtils.getObj().setEmbed(getString(R.string.create), create, this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, HelpActivity.this));
        // initPresenters must run before listenObservers, which reads both presenter fields, and
        // both must run before loadPostList, whose results the observers handle.
        initPresenters();
        listenObservers();

        // Drops any cached item views from the pool before an adapter is set.
        container.getRecycledViewPool().clear();
        // Both adapters are built whatever the type, because the result observers call clearData
        // on them; only one is attached to the list.
        helpItemAdapter = new HelpItemAdapter(this, this);
        policyAdapter = new PolicyAdapter(this, this);
        // Any type other than "policy" shows the help adapter.
        container.setAdapter(type.equalsIgnoreCase("policy") ? policyAdapter : helpItemAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        container.setLayoutManager(mLayoutManager);
        loadPostList();
    }

    private void initPresenters() {
        dashboardPresenter = ViewModelProviders.of(this).get(DashboardPresenter.class);
        dashboardPresenter.initPresenter(HelpActivity.this);
        ndmPolicyPresenter = ViewModelProviders.of(this).get(NdmPolicyPresenter.class);
        ndmPolicyPresenter.initPresenter(HelpActivity.this);
    }

    private void listenObservers() {
        // Only GETTING_POLICY_ERRORS changes the screen, by hiding the list; the other two codes
        // are matched and left without any action.
        ndmPolicyPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError error) {
                if (error != null) {
                    if (error.getError_desc().equalsIgnoreCase("GETTING_POLICY_ERRORS")) {
                        container.setVisibility(View.GONE);
                    } else if (error.getError_desc().equalsIgnoreCase("POLICY_CREATE_ERROR")) {
                        // create and delete errors need no handling here
                    } else if (error.getError_desc().equalsIgnoreCase("DELETE_POLICY_ERROR")) {
                    }
                }
            }
        });

        ndmPolicyPresenter.getPrivacyPolicy().observe(this, new Observer<ArrayList<PolicyData>>() {
            @Override
            public void onChanged(ArrayList<PolicyData> policies) {
                // A null or empty list hides the container, so an empty load shows nothing rather
                // than the previous rows.
                if (policies != null && policies.size() > 0) {
                    container.setVisibility(View.VISIBLE);
                    // The adapter update is queued with post, so it runs later on the UI thread,
                    // after the work already waiting there.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            policyAdapter.setNewData(policies);
                            container.setScrollContainer(true);
                            container.computeVerticalScrollExtent();
                        }
                    });
                } else {
                    container.setVisibility(View.GONE);
                }
            }
        });

        dashboardPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError error) {
                if (error != null) {
                    // FETCHING_HELP_ERROR hides the list. A failed help create arrives from the
                    // dashboard presenter with the code POLICY_CREATE_ERROR and shows a toast.
                    if (error.getError_desc().equalsIgnoreCase("FETCHING_HELP_ERROR")) {
                        container.setVisibility(View.GONE);
                    } else if (error.getError_desc().equalsIgnoreCase("POLICY_CREATE_ERROR")) {
                        MessageUtil.showShortMsg("Cannot create Help File!", HelpActivity.this);
                    }
                }
            }
        });

        dashboardPresenter.getHelps().observe(this, new Observer<ArrayList<HelpData>>() {
            @Override
            public void onChanged(ArrayList<HelpData> helps) {
                if (helps != null && helps.size() > 0) {
                    container.setVisibility(View.VISIBLE);
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            helpItemAdapter.setNewData(helps);
                            container.setScrollContainer(true);
                            container.computeVerticalScrollExtent();
                        }
                    });
                } else {
                    container.setVisibility(View.GONE);
                }
            }
        });

        // On a successful help result the form and help_id are reset, the adapter is emptied and
        // the list is fetched again, so the new or edited entry shows up.
        dashboardPresenter.getResult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                if (result != null) {
                    if (result.isState()) {
                        clearField();
                        helpItemAdapter.clearData();
                        loadPostList();
                    }
                }
            }
        });

        // Same reset and reload for a successful policy result.
        ndmPolicyPresenter.getResult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                if (result != null) {
                    if (result.isState()) {
                        clearField();
                        policyAdapter.clearData();
                        loadPostList();
                    }
                }
            }
        });
    }

    /**
     * Hides the list while loading; the observers show it again once a non-empty list arrives. The
     * session user's id decides whose entries are fetched.
     */
    private void loadPostList() {
        if (UtilHttp.isNetwork(HelpActivity.this)) {
            container.setVisibility(View.GONE);
            // Only "policy" loads policies; any other type loads help entries.
            if (type.equalsIgnoreCase("policy")) {
                ndmPolicyPresenter.loadPolicy(SessionManager.getObjectInstance(this).getUserDetails().getId());
            } else {
                dashboardPresenter.loadHelps(SessionManager.getObjectInstance(this).getUserDetails().getId());
            }

        } else {
            // Offline, nothing is requested and the list keeps its current state.
            MessageUtil.showShortMsg(getString(R.string.connection_lost), HelpActivity.this);
        }
    }

    /**
     * Only an empty statement stops the submit. An empty help title marks the field with an error,
     * but if the statement is filled the request is still built and sent.
     */
    @OnClick(R.id.create)
    public void onCreateClick() {
        if (type.equalsIgnoreCase("help") && v_name.getText().toString().trim().length() == 0) {
            v_name.setError(FontUtils.getObj().embedHint("Title", getApplicationContext()));
        }
        if (v_des.getText().toString().trim().length() == 0) {
            v_des.setError(FontUtils.getObj().embedHint(type.equalsIgnoreCase("help") ? "Write down step by step." : "Write a policy statement.", getApplicationContext()));
        } else {
            NdmPolicy item = new NdmPolicy();
            // A zero help_id leaves the id unset on the new item.
            if (help_id > 0) {
                item.setId(help_id);
            }
            // The type string travels in T1, so the same NdmPolicy shape serves both help and
            // policy entries.
            item.setT1(type);
            if(type.equalsIgnoreCase("help")){
                // The title is set only for help. On a non-Unicode device the typed text passes
                // through Rabbit.zg2uni before sending; on a Unicode device it is sent trimmed, as
                // typed.
                item.setTitle(MDetect.INSTANCE.isUnicode() ? v_name.getText().toString().trim() : Rabbit.zg2uni(v_name.getText().toString().trim()));
            }
            item.setStatement(MDetect.INSTANCE.isUnicode() ? v_des.getText().toString().trim() : Rabbit.zg2uni(v_des.getText().toString().trim()));
            if (UtilHttp.isNetwork(HelpActivity.this)) {
                // Help goes to the dashboard presenter and every other type goes to the policy
                // presenter; both receive the session user's id.
                if (type.equalsIgnoreCase("help")) {
                    dashboardPresenter.createHelpAnPolicy(SessionManager.getObjectInstance(this).getUserDetails().getId(), item);
                } else {
                    ndmPolicyPresenter.createPolicy(SessionManager.getObjectInstance(this).getUserDetails().getId(), item);
                }
            } else {
                // Offline, the form keeps its text and help_id, so the user can retry.
                MessageUtil.showShortMsg(getString(R.string.connection_lost), HelpActivity.this);
            }
        }

    }

    /**
     * Resetting help_id to 0 makes the next submit a new entry rather than another edit of the
     * last one.
     */
    private void clearField() {
        v_des.setText("");
        v_name.setText("");
        help_id = 0L;
    }

    /**
     * HelpEditListener callback that loads an entry into the form and stores its id, so the next
     * submit sends that id. Stored text is Unicode, so on a non-Unicode device it is shown through
     * Rabbit.uni2zg, the reverse of the conversion onCreateClick applies.
     */
    @Override
    public void onEdit(HelpData data) {
        help_id = data.getId();
        v_name.setText(MDetect.INSTANCE.isUnicode() ? data.getTitle() : Rabbit.uni2zg(data.getTitle()));
        v_des.setText(MDetect.INSTANCE.isUnicode() ? data.getStatement() : Rabbit.uni2zg(data.getStatement()));
    }

    /**
     * Every selected item is treated as back navigation, which covers the up arrow set in
     * onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * PolicyListener callback for a policy row. Edit copies the id and statement into the form,
     * converted for display as in onEdit, and leaves the title field alone. Delete sends
     * deletePolicy for that id straight away, with no confirmation step.
     */
    @Override
    public void onShowDialog(long id, String statement) {
        AlertDialog.Builder builder = new AlertDialog.Builder(HelpActivity.this);
        builder.setTitle("Privacy Policy");
        // Order matters: which is 0 for Edit and 1 for Delete in the switch below.
        final String[] options = {"Edit", "Delete"};
        builder.setItems(options, (dialog, which) -> {
            switch (which) {
                case 0:
                    help_id = id;
                    v_des.setText(MDetect.INSTANCE.isUnicode() ? statement : Rabbit.uni2zg(statement));
                    break;

                case 1:
                    ndmPolicyPresenter.deletePolicy(SessionManager.getObjectInstance(this).getUserDetails().getId(), id);
                    break;

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
