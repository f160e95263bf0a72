/*
 * Runs the settings screen. onCreate binds the layout, sets the embedded font on every label,
 * shows the signed-in user's name, phone and email from SessionManager, then gets a
 * SettingPresenter and subscribes to its three LiveData streams. A delete row opens a confirmation
 * dialog. When a network is available, its yes button shows a blocking progress dialog kept in
 * pDialog and asks the presenter to delete one kind of data, and the result and error observers
 * dismiss that dialog later. The version-update row shows progressBar and sends the installed
 * version code, and the update observer hides the bar and opens VersionUpdateDialog.
 */
package com.alvivan.kan.setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.version.VersionUpdateData;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.AppInfoUtil;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.help.VersionUpdateDialog;
import com.alvivan.kan.setting.presenter.SettingPresenter;

public class SettingActivity extends BaseActivity implements UserNameChangeActivity.UserNameChangeListener {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.t_username)
    public TextView t_username;
    @BindView(R.id.t_phone)
    public TextView t_phone;
    @BindView(R.id.t_email)
    public TextView t_email;
    @BindView(R.id.t_deactivate)
    public TextView t_deactivate;
    @BindView(R.id.t_delete_noti)
    public TextView t_delete_noti;
    @BindView(R.id.t_clear_history)
    public TextView t_clear_history;
    @BindView(R.id.t_version)
    public TextView t_version;
    @BindView(R.id.t_version_update)
    public TextView t_version_update;
    @BindView(R.id.ap_title)
    public TextView ap_title;

    @BindView(R.id.v_username)
    public TextView v_username;
    @BindView(R.id.v_phone)
    public TextView v_phone;
    @BindView(R.id.v_email)
    public TextView v_email;

    @BindView(R.id.data)
    public TextView data;
    @BindView(R.id.about_ndm_layout)
    public TextView about_ndm_layout;
    @BindView(R.id.t_account_delete)
    public TextView t_account_delete;
    @BindView(R.id.t_delete_posts)
    public TextView t_delete_posts;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    /**
     * Comes from ViewModelProviders in initPresenters, so it is scoped to this activity and kept
     * across configuration changes; it stays null until onCreate reaches that call.
     */
    public SettingPresenter settingPresenter;
    /**
     * Holds the progress dialog opened by the last confirmed delete. The result and error
     * observers dismiss it only if it is non-null and still showing, so whichever of them arrives
     * first ends the wait.
     */
    public ProgressDialog pDialog;

    /**
     * Starts the screen from any Context; FLAG_ACTIVITY_NEW_TASK lets a context that is not an
     * activity launch it.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        // Must follow setContentView so the bound views exist, since every later line in onCreate
        // uses them.
        ButterKnife.bind(this,this);
        FontUtils.getObj().setEmbed(getString(R.string.setting),title,this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.
                setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));
        FontUtils.getObj().setEmbed(getString(R.string.account_and_privacy),ap_title,this);
        FontUtils.getObj().setEmbed(getString(R.string.username),t_username,this);
        FontUtils.getObj().setEmbed(getString(R.string.phone),t_phone,this);
        FontUtils.getObj().setEmbed(getString(R.string.email),t_email,this);
        FontUtils.getObj().setEmbed(getString(R.string.deactivate_account),t_deactivate,this);
        FontUtils.getObj().setEmbed(getString(R.string.delete_all_noti),t_delete_noti,this);
        FontUtils.getObj().setEmbed(getString(R.string.clear_all_search_history),
                t_clear_history,this);

        FontUtils.getObj().setEmbed(getString(R.string.data),data,this);
        FontUtils.getObj().setEmbed(getString(R.string.about_ndm_and_update),about_ndm_layout,this);

        // The version row shows the installed version name rather than a string resource.
        FontUtils.getObj().setEmbed(AppInfoUtil.getversionName(this),t_version,this);
        FontUtils.getObj().setEmbed(getString(R.string.version_update),t_version_update,this);
        FontUtils.getObj().setEmbed(getString(R.string.delete_account),t_account_delete,this);
        FontUtils.getObj().setEmbed(getString(R.string.delete_all_posts),t_delete_posts,this);

        // Each value is read from the stored user details. The username gets an "@" prefix, which
        // matches what userNameChangeSuccess writes after a rename.
        FontUtils.getObj().setEmbed("@" + SessionManager.getObjectInstance(this)
                .getUserDetails().getUsername(),v_username,this);
        FontUtils.getObj().setEmbed(SessionManager.getObjectInstance(this)
                .getUserDetails().getPhone_number(),v_phone,this);
        FontUtils.getObj().setEmbed(SessionManager.getObjectInstance(this)
                .getUserDetails().getEmail(),v_email,this);
        // The presenter must exist before listenObservers subscribes to its LiveData, so these two
        // calls must keep this order.
        initPresenters();
        listenObservers();
    }
    private void initPresenters() {
        settingPresenter = ViewModelProviders.of(this).get(SettingPresenter.class);
        settingPresenter.initPresenter(this);
    }

    private void listenObservers() {

        // Each observer is tied to this activity's lifecycle, so it fires only while the activity
        // is started and is removed when the activity is destroyed.
        settingPresenter.getVersionUpdate().observe(this, new Observer<VersionUpdateData>() {

            @Override
            public void onChanged(VersionUpdateData data) {

                // Hides the spinner that onVersionUpdateClick showed once version details arrive,
                // then shows the name, features and URL in a dialog tagged "dialog".
                progressBar.setVisibility(View.GONE);
                VersionUpdateDialog.getInstance("version", "Version " +
                   data.getVersion_name(), data.getVersion_fature(), data.getUrl())
                        .show(getSupportFragmentManager(), "dialog");

            }
        });

        settingPresenter.getResult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {

                // Closes the progress dialog opened in showAlertDialog; the null and showing
                // checks cover a result that arrives when no delete is waiting.
                if (pDialog!=null && pDialog.isShowing()){
                    pDialog.dismiss();
                }

                // Only a successful result shows a message; a false state just closes the progress
                // dialog with no feedback.
                if (result.isState()){
                    MessageUtil.showShortMsg(getString(R.string.successfully_deleted),SettingActivity.this);
                }
            }
        });

        settingPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {

                if (pDialog!=null && pDialog.isShowing()){
                    pDialog.dismiss();
                }

                if (postError!=null){

                    // An error description of VERSION_CHECK_ERROR is handled as a failed version
                    // check and hides the spinner that onVersionUpdateClick showed. Every other
                    // description is reported as a failed delete.
                    if (postError.getError_desc().equalsIgnoreCase("VERSION_CHECK_ERROR")){

                        MessageUtil.showShortMsg("Not available!",SettingActivity.this);
                        progressBar.setVisibility(View.GONE);

                    } else {

                        MessageUtil.showShortMsg(getString(R.string.cannot_delete_post),SettingActivity.this);

                    }
                }

            }
        });
    }
    @OnClick(R.id.username_layout)
    public void onUserNameClick() {
        // Passes this activity as the listener, so userNameChangeSuccess can refresh the username
        // shown here.
        UserNameChangeActivity.open(this, this);
    }

    @OnClick(R.id.phone_layout)
    public void onPhoneClick() {
    }

    @OnClick(R.id.email_layout)
    public void onEmailClick() {
    }

    @OnClick(R.id.deactivate_layout)
    public void onDeactivateClick() {

    }

    @OnClick(R.id.delete_noti_layout)
    public void onDeleteNotiClick() {

        // The last argument selects what the yes button deletes. showAlertDialog acts only on
        // "notification", "search" or "post".
        showAlertDialog(getString(R.string.delete_post_sure),
                getString(R.string.delete_noti_desc),
                getString(R.string.yes),
                getString(R.string.no),"notification");
        
    }

    @OnClick(R.id.clear_history_layout)
    public void onHistoryClick() {

        showAlertDialog(getString(R.string.delete_post_sure),
                getString(R.string.delete_search_history_desc),
                getString(R.string.yes),
                getString(R.string.no),"search");


    }

    @OnClick(R.id.version_layout)
    public void onVersionClick() {
    }

    @OnClick(R.id.version_update_layout)
    public void onVersionUpdateClick() {

        // Connectivity is checked first; with no network, no request is sent and the spinner stays
        // hidden.
        if (UtilHttp.isNetwork(this)){

            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);

            // Sends the installed version code; the reply is handled by the observers set up in
            // listenObservers.
            settingPresenter.checkVersion(AppInfoUtil.getVersionCode(this));

        } else {

            MessageUtil.showShortMsg("Connection lost!",this);

        }

    }

    @OnClick(R.id.delete_posts_layout)
    public void onDeletePostsClick() {

        showAlertDialog(getString(R.string.delete_post_sure),
                getString(R.string.delete_posts_desc),
                getString(R.string.yes),
                getString(R.string.no),"post");
    }

    @OnClick(R.id.account_delete_layout)
    public void onDeleteAccountClick() {
    }

    /**
     * Called back by UserNameChangeActivity after a rename, with the same "@" prefix that onCreate
     * used.
     */
    @Override
    public void userNameChangeSuccess(String userName) {
        FontUtils.getObj().setEmbed("@" + userName,v_username,
                this);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Every menu item, including the toolbar's up arrow, is treated as back navigation before
        // the default handling runs.
        onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a two-button confirmation dialog. type is compared to "notification", "search" and
     * "post" ignoring case, and for any other value the yes button only closes the dialog.
     */
    private void  showAlertDialog(String title,String desc,String positiveText,
                                  String negativeText,final String type){
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.PauseDialog);
        builder.setTitle(FontUtils.getObj().embedHint(title,this));
        builder.setMessage(FontUtils.getObj().embedHint(desc,this));
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Connectivity is checked when yes is pressed, not when the dialog opens.
                if (UtilHttp.isNetwork(SettingActivity.this)){

                    if (type.equalsIgnoreCase("notification")){

                        // The progress dialog is indeterminate and is stored in pDialog, so an
                        // observer can dismiss it when the presenter reports back.
                        pDialog = ProgressDialog.show(SettingActivity.this,"",
                                FontUtils.getObj().embedHint(getString(R.string.deleting_all_noti),
                                        SettingActivity.this),true);
                        // The current user's id is read from the session on each press and is sent
                        // with the matching type string.
                        settingPresenter.deleteData(SessionManager.getObjectInstance(SettingActivity.this).
                                getUserDetails().getId(), "notification");


                    } else if (type.equalsIgnoreCase("search")){

                        pDialog = ProgressDialog.show(SettingActivity.this,"",
                                FontUtils.getObj().embedHint(getString(R.string.deleting_all_search_history),
                                        SettingActivity.this),true);
                        settingPresenter.deleteData(SessionManager.getObjectInstance(SettingActivity.this).
                                getUserDetails().getId(), "search");

                    } else if (type.equalsIgnoreCase("post")){

                        pDialog = ProgressDialog.show(SettingActivity.this,"",
                                FontUtils.getObj().embedHint(getString(R.string.deleting_all_search_history),
                                        SettingActivity.this),true);
                        settingPresenter.deleteData(SessionManager.getObjectInstance(SettingActivity.this).
                                getUserDetails().getId(), "post");


                    }
                } else {

                    MessageUtil.showShortMsg(getString(R.string.connection_lost),SettingActivity.this);

                }
            }
        });

        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Only closes the dialog; no request is made.
                dialog.dismiss();
            }
        });
        final AlertDialog alertDialog = builder.create();
        // The button views exist only once the dialog is shown, so their font and color are set in
        // this listener rather than before show.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                FontUtils.getObj().setEmbed(positiveText,alertDialog.getButton(DialogInterface.BUTTON_POSITIVE),
                        SettingActivity.this);
                FontUtils.getObj().setEmbed(negativeText,alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE),
                        SettingActivity.this);
                TextView btnP = (TextView) alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                // Both buttons get the same color resource.
                btnP.setTextColor(getResources().getColor(R.color.icon_color));
                TextView btnN = (TextView) alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                btnN.setTextColor(getResources().getColor(R.color.icon_color));
            }
        });
        alertDialog.show();
    }
}
