/*
 * Form for sending a recommendation to one user, whose id and name come in the intent extras.
 * onCreate binds the views, shows the name and attaches observers to the dashboard presenter.
 * onCreateClick checks the title, a chosen kind and the description in that order, builds a
 * RecommendObj with converted text and hands it to sendRecommendation. The screen closes itself
 * when the presenter posts a successful result, and shows a toast for RECOMMENDATION_CREATE_ERROR.
 */
package com.alvivan.kan.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.presenter.DashboardPresenter;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.recommend.RecommendObj;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

public class RecommendationSendForm extends BaseActivity {
    /**
     * Extra keys read back in onCreate; open puts both into one Bundle.
     */
    public static String USERID = "userid";
    public static String USERNAME = "userName";
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.create)
    public MaterialButton create;
    public long userID;
    public String userName;
    @BindView(R.id.r_title)
    public TextInputEditText r_title;
    @BindView(R.id.r_desc)
    public TextInputEditText r_desc;
    @BindView(R.id.username)
    public TextView username;
    @BindView(R.id.support)
    public MaterialRadioButton support;
    @BindView(R.id.update_profile)
    public MaterialRadioButton update_profile;
    public DashboardPresenter dashboardPresenter;
    @BindView(R.id.choose_one)
    public TextView choose_one;

    /**
     * Does not add FLAG_ACTIVITY_NEW_TASK, so the form starts in the caller's task.
     */
    public static void open(Context context, long userid, String userName) {
        Intent intent = new Intent(context, RecommendationSendForm.class);
        Bundle bundle = new Bundle();
        bundle.putLong(USERID, userid);
        bundle.putString(USERNAME, userName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommendation_send_form_layout);
        ButterKnife.bind(this, this);
        FontUtils.getObj().setEmbed(getString(R.string.recommendation_to_users), title, this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, RecommendationSendForm.this));
        // Missing extras give userID 0 and a null userName, which are passed on unchanged as the
        // receiver.
        userID = getIntent().getLongExtra(USERID, 0L);
        userName = getIntent().getStringExtra(USERNAME);
        FontUtils.getObj().setEmbed(userName, username, this);
        // Puts the cursor in the title, the first field checked on submit.
        r_title.requestFocus();
        initPresenters();
        listenObservers();
    }

    private void initPresenters() {
        dashboardPresenter = ViewModelProviders.of(this).get(DashboardPresenter.class);
        dashboardPresenter.initPresenter(RecommendationSendForm.this);
    }

    private void listenObservers() {
        // On success the soft keyboard state is set to hidden before the screen finishes.
        dashboardPresenter.getResult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                if (result != null) {
                    if (result.isState()) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        finish();
                    }
                }
            }
        });
        // Only RECOMMENDATION_CREATE_ERROR is reported; other codes are ignored and the form stays
        // open.
        dashboardPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError error) {
                if (error != null) {
                    if (error.getError_desc().equalsIgnoreCase("RECOMMENDATION_CREATE_ERROR")) {
                        MessageUtil.showShortMsg("Fail Recommendation creation!", RecommendationSendForm.this);
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks stop at the first failure. A filled title with no kind chosen shows the choose_one
     * notice and returns without looking at the description. With a kind chosen but an empty
     * description, a toast asks for it.
     */
    @OnClick(R.id.create)
    public void onCreateClick() {
        if (r_title.getText().toString().trim().length() == 0) {
            MessageUtil.showShortMsg("Title required!", RecommendationSendForm.this);
        } else if (!support.isChecked() && !update_profile.isChecked()) {
            choose_one.setVisibility(View.VISIBLE);
            FontUtils.getObj().setEmbed(getString(R.string.choose_one), choose_one, this);
        } else if (r_desc.getText().toString().trim().length() == 0) {
            MessageUtil.showShortMsg("Description required!", RecommendationSendForm.this);
        } else {
            RecommendObj recommendObj = new RecommendObj();
            recommendObj.setReceiver_id(userID);
            recommendObj.setReceiver_name(userName);
            // Text is sent as Unicode: it passes through Rabbit.zg2uni unless MDetect reports that
            // the device is Unicode.
            recommendObj.setDesc(MDetect.INSTANCE.isUnicode() ? r_desc.getText().toString().trim() : Rabbit.zg2uni(r_desc.getText().toString().trim()));
            recommendObj.setTitle(MDetect.INSTANCE.isUnicode() ? r_title.getText().toString().trim() : Rabbit.zg2uni(r_title.getText().toString().trim()));
            // The kind defaults to "support" and becomes "update_profile" when that button is
            // checked, so if both were checked "update_profile" wins.
            recommendObj.setType("support");
            if (update_profile.isChecked()) {
                recommendObj.setType("update_profile");
            }

            // The network check comes after the object is built; offline, only a toast is shown
            // and the form keeps its input.
            if (UtilHttp.isNetwork(RecommendationSendForm.this)) {
                dashboardPresenter.sendRecommendation(recommendObj);
            } else {
                MessageUtil.showShortMsg(getString(R.string.connection_lost), RecommendationSendForm.this);
            }
        }
    }
}
