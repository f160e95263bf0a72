/*
 * Lists app versions and offers a form for releasing a new version or editing an existing one, all
 * through the shared DashboardPresenter. The list is requested on create and again after any
 * successful result whose message is not "success", a path that also clears the form and the
 * adapter. onEdit, the VersionEditLIstener callback, opens a dialog. One choice loads a version
 * into the form and sets version_id so the next create carries that id, and the other toggles the
 * version's status. The action button shows or hides the form, and isShowInput tracks which of the
 * two is current.
 */
package com.alvivan.kan.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.adapter.VersionListAdapter;
import com.alvivan.kan.dashboard.listener.VersionEditLIstener;
import com.alvivan.kan.dashboard.presenter.DashboardPresenter;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.version.VersionData;
import com.alvivan.kan.general.entity.version.VersionObj;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.general.view.BaseDialog;

import java.util.ArrayList;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

public class VersionActivity extends BaseActivity implements VersionEditLIstener {
    @BindView(R.id.container)
    public RecyclerView container;
    @BindView(R.id.create)
    public MaterialButton create;

    @BindView(R.id.v_code)
    public TextInputEditText v_code;

    @BindView(R.id.v_des)
    public TextInputEditText v_des;

    @BindView(R.id.v_name)
    public TextInputEditText v_name;


    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.action)
    public TextView action;

    @BindView(R.id.input_layout)
    public LinearLayout input_layout;


    public VersionListAdapter versionListAdapter;
    public DashboardPresenter dashboardPresenter;
    public LinearLayoutManager mLayoutManager;
    /**
     * The id sent with the next create. It is 0 until a row is chosen for editing, and again once
     * the form is cleared after a save; while it is 0 no id is sent.
     */
    public long version_id = 0;
    /**
     * True while the form is visible, and the action label always names the opposite step.
     */
    public boolean isShowInput = true;


    private void initPresenters() {
        dashboardPresenter = ViewModelProviders.of(this).get(DashboardPresenter.class);
        dashboardPresenter.initPresenter(this);
    }

    private void listenObservers() {
        dashboardPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(@Nullable PostError postError) {
                if (postError != null) {
                    // Each known error description gets its own reaction: the list-load error only
                    // hides the list, and unknown descriptions are ignored.
                    if (postError.getError_desc().equalsIgnoreCase("GETTING_VERSIONS_ITEM_ERRORS")) {
                        container.setVisibility(View.GONE);

                    } else if (postError.getError_desc().equalsIgnoreCase("VERSION_CREATE_ERROR")) {
                        MessageUtil.showShortMsg("Fail version release!", VersionActivity.this);


                    } else if (postError.getError_desc().equalsIgnoreCase("MAKING_UNSUPPORT_ERROR")) {
                        MessageUtil.showShortMsg("Fail", VersionActivity.this);


                    }
                }

            }
        });
        dashboardPresenter.getVersionsList().observe(this, new Observer<ArrayList<VersionData>>() {
            @Override
            public void onChanged(ArrayList<VersionData> versions) {
                // A null or empty list hides the RecyclerView instead of showing an empty one.
                if (versions != null && versions.size() > 0) {
                    container.setVisibility(View.VISIBLE);
                    // The adapter update runs from the RecyclerView's queue instead of inside this
                    // LiveData callback.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            versionListAdapter.setNewData(versions);
                            container.setScrollContainer(true);
                            container.computeVerticalScrollExtent();
                        }
                    });
                } else {
                    container.setVisibility(View.GONE);
                }
            }
        });


        dashboardPresenter.getResult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                if (result != null) {
                    if (result.isState()) {
                        // A "success" message only shows a toast. Any other successful result
                        // resets the form, empties the adapter and fetches the list again.
                        if (result.getMsg_desc().equalsIgnoreCase("success")) {
                            MessageUtil.showShortMsg("Success", VersionActivity.this);
                        } else {
                            clearField();
                            versionListAdapter.clearData();
                            loadPostList();
                        }
                    }
                }
            }
        });
    }

    private void loadPostList() {
        if (UtilHttp.isNetwork(VersionActivity.this)) {
            // The list stays hidden until the versions observer shows it again with data.
            container.setVisibility(View.GONE);
            dashboardPresenter.loadVersionsList();
        } else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost), VersionActivity.this);
        }
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, VersionActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);

    }
@OnClick(R.id.action)
    public void onActionClick(){
    // Example: starting from true, the first tap hides the form, relabels the button "Show Input"
    // and flips the flag to false.
    if (isShowInput){
        input_layout.setVisibility(View.GONE);
        FontUtils.getObj().setEmbed("Show Input", action, VersionActivity.this);
    }else{
        FontUtils.getObj().setEmbed("Hide Input", action, VersionActivity.this);
        input_layout.setVisibility(View.VISIBLE);

    }
    isShowInput=!isShowInput;
}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_layout);
        ButterKnife.bind(this, VersionActivity.this);
        FontUtils.getObj().setEmbed(getString(R.string.versions), title, VersionActivity.this);
        FontUtils.getObj().setEmbed(getString(R.string.create), create, VersionActivity.this);
        // The starting label follows isShowInput, so it matches what onActionClick will do on the
        // first tap.
        FontUtils.getObj().setEmbed(isShowInput?"Hide Input":"Show Input", action, VersionActivity.this);


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, VersionActivity.this));
        initPresenters();
        listenObservers();
        container.getRecycledViewPool().clear();
        versionListAdapter = new VersionListAdapter(this, VersionActivity.this);
        container.setAdapter(versionListAdapter);
        mLayoutManager = new LinearLayoutManager(this);

        container.setLayoutManager(mLayoutManager);
        loadPostList();

    }

    @OnClick(R.id.create)
    public void onCreateClick() {
        // The fields are checked as name, then code, then description. Only the first one that is
        // empty after trimming gets an error, and nothing is sent.
        if (v_name.getText().toString().trim().length() == 0) {
            v_name.setError(FontUtils.getObj().embedHint("Version name", getApplicationContext()));
        } else if (v_code.getText().toString().trim().length() == 0) {
            v_code.setError(FontUtils.getObj().embedHint("Version code", getApplicationContext()));
        } else if (v_des.getText().toString().trim().length() == 0) {
            v_des.setError(FontUtils.getObj().embedHint("Write which feature are included", getApplicationContext()));

        } else {
            VersionObj versionObj = new VersionObj();
        if (version_id > 0) {
            versionObj.setId(version_id);
        }
        // When MDetect reports a non-Unicode device, each trimmed field passes through
        // Rabbit.zg2uni before it is stored; otherwise the trimmed text is used as is.
        versionObj.setV_code( MDetect.INSTANCE.isUnicode()? v_code.getText().toString().trim():Rabbit.zg2uni(v_code.getText().toString().trim()));
        versionObj.setV_name(MDetect.INSTANCE.isUnicode()?v_name.getText().toString().trim():Rabbit.zg2uni(v_name.getText().toString().trim()));
        versionObj.setV_detail(MDetect.INSTANCE.isUnicode()?v_des.getText().toString().trim():Rabbit.zg2uni(v_des.getText().toString().trim()));

        // When offline, the form keeps its contents so the same input can be submitted again.
        if (UtilHttp.isNetwork(VersionActivity.this)) {
            // The creating user's id is read from the session at click time.
            dashboardPresenter.createVersion(SessionManager.getObjectInstance(VersionActivity.this).getUserDetails().getId(), versionObj);

        } else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost), VersionActivity.this);
        }
        }


    }

    private void clearField() {
        v_name.setText("");
        v_code.setText("");
        v_des.setText("");
        version_id = 0;
        // SOFT_INPUT_STATE_HIDDEN asks the window to keep the keyboard hidden after the fields are
        // emptied.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


    }

    @Override
    public void onEdit(VersionData versionData) {
        BaseDialog.showDialog(VersionActivity.this, false, "Choose Action", true, new String[]{
                "Edit",
                "Make Unsupported Version"
        }, new BaseDialog.DialogButtonClickListener() {
            @Override
            public void onItemSelected(int position) {
                // Positions follow the option array: 0 is Edit and 1 is Make Unsupported Version.
                switch (position) {
                    case 0:
                        // Only Edit makes the next create a change of this version.
                        version_id = versionData.getId();
                        v_name.setText(versionData.getVersion_name());
                        v_code.setText(versionData.getVersion_code());
                        // Name and code are shown as stored, but on a non-Unicode device the
                        // feature text passes through Rabbit.uni2zg, the reverse of the conversion
                        // onCreateClick applies.
                        v_des.setText(MDetect.INSTANCE.isUnicode()?versionData.getVersion_feature(): Rabbit.uni2zg(versionData.getVersion_feature()));
                        break;

                    case 1:
                        // The status toggles between 1 and 4: status 1 is sent as 4, and any other
                        // status, such as 4 or 2, is sent as 1.
                        dashboardPresenter.makeUnsupport(versionData.getId(), versionData.getStatus() == 1 ? 4 : 1);

                        break;
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any menu item, not only home-up, closes the screen through onBackPressed.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }


}
