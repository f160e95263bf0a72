/*
 * Lets the signed-in user replace their username, with each edit of the new name checked before
 * the change can be sent. The current name comes from SessionManager and is shown read-only, with
 * its row hidden when that name is empty. Every text change runs checkUserName, which rejects
 * inner spaces locally and otherwise asks SettingPresenter whether the name is free. The
 * presenter's observed results then enable or disable the done button. A click on done asks the
 * presenter to change the name, and on success the caller given to open, the session and EventBus
 * subscribers are told in that order.
 */
package com.alvivan.kan.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.setting.presenter.SettingPresenter;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

import org.greenrobot.eventbus.EventBus;

public class UserNameChangeActivity extends BaseActivity {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.old_layout)
    public LinearLayout old_layout;
    @BindView(R.id.lbl_old_name)
    public TextView lbl_old_name;
    @BindView(R.id.txt_old_name)
    public EditText txt_old_name;

    @BindView(R.id.lbl_new_name)
    public TextView lbl_new_name;
    @BindView(R.id.txt_new_name)
    public EditText txt_new_name;

    @BindView(R.id.txthint)
    public TextView txthint;

    @BindView(R.id.done)
    public MaterialButton done;

    @BindView(R.id.right)
    public ImageView right;

    public SettingPresenter settingPresenter;
    /**
     * Static, so it is shared by every instance and replaced by each call to open; it is only read
     * after a successful change.
     */
    public static UserNameChangeListener listener;

    public interface UserNameChangeListener {
        void userNameChangeSuccess(String name);
    }

    /**
     * Stores the listener before starting the activity so it is in place when a result arrives;
     * the Bundle put in the intent is empty and carries no data.
     */
    public static void open(Context context, UserNameChangeListener listener) {
        UserNameChangeActivity.listener = listener;
        Intent intent = new Intent(context, UserNameChangeActivity.class);
        intent.putExtras(new Bundle());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_user_name_change_layout);
        // Fills every BindView field and the done click handler; any field use before this line
        // would find null.
        ButterKnife.bind(this, this);

        FontUtils.getObj().setEmbed(getString(R.string.change_username), this.title, this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));
        this.right.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ic_check_circle_black_24dp, this));
        FontUtils.getObj().setEmbed(getString(R.string.change), done, this);
        FontUtils.getObj().setEmbed(getString(R.string.current_name), lbl_old_name, this);
        FontUtils.getObj().setEmbed(getString(R.string.new_name), lbl_new_name, this);
        // The stored name is shown as is when MDetect reports Unicode, otherwise after passing
        // through Rabbit.uni2zg; only the displayed text changes, never the session value.
        txt_old_name.setText(MDetect.INSTANCE.isUnicode() ? SessionManager.getObjectInstance(this).getUserDetails().getUsername() : Rabbit.uni2zg(SessionManager.getObjectInstance(this).getUserDetails().getUsername()));
        // An empty stored name hides the current-name row, since there is nothing to show.
        old_layout.setVisibility(SessionManager.getObjectInstance(this).getUserDetails().getUsername().equalsIgnoreCase("") ? View.GONE : View.VISIBLE);
        // The presenter is obtained through ViewModelProviders for this activity, so it is scoped
        // to the activity rather than created with new; initPresenter is called on every onCreate.
        settingPresenter = ViewModelProviders.of(this).get(SettingPresenter.class);
        settingPresenter.initPresenter(this);

        // Observers are registered before the text watcher is added, so no check result can arrive
        // unobserved.
        listenObservers();

        // Done stays disabled until an availability result reports success.
        done.setEnabled(false);

        txt_new_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, deletions included, so each keystroke can start its own
                // availability request; clearing the field sends an empty name, because an empty
                // string contains no space.
                UserNameChangeActivity.revalidateUserName(UserNameChangeActivity.this);
            }
        });

    }

    private void checkUserName() {
        if (UtilHttp.isNetwork(UserNameChangeActivity.this)) {
            // Trimming first means only inner spaces are rejected: "  kan  " is checked as "kan",
            // while "kan user" shows the error and disables done without any request.
            if (txt_new_name.getText().toString().trim().contains(" ")) {
                FontUtils.getObj().setEmbed(getString(R.string.username_change_error), txthint, this);
                txthint.setTextColor(getResources().getColor(R.color.red));
                txthint.setVisibility(View.VISIBLE);
                done.setEnabled(false);
                done.setBackgroundColor(ContextCompat.getColor(UserNameChangeActivity.this, R.color.lightBrown));
                return;
            } else {
                // Clears any earlier "already used" or space message before the new request, so a
                // stale hint does not stay shown.
                txthint.setVisibility(View.GONE);
            }
            // Sends the session user's id and the trimmed name; the answer arrives in the
            // getResult observer.
            settingPresenter.checkUserName(SessionManager.getObjectInstance(UserNameChangeActivity.this).getUserDetails().getId(), txt_new_name.getText().toString().trim());
        } else {
            // When offline the button keeps whatever state the last result gave it.
            MessageUtil.showShortMsg("Connection lost!", this);
        }
    }

    private void listenObservers() {

        settingPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                // Only these two codes are handled, compared case-insensitively; any other error
                // is ignored. Both hide the check icon but leave the done button as it was.
                if (postError.getError_desc().equalsIgnoreCase("USER_NAME_CHECK_ERROR")) {
                    MessageUtil.showShortMsg("Username checking error!", UserNameChangeActivity.this);
                    right.setVisibility(View.GONE);
                } else if (postError.getError_desc().equalsIgnoreCase("USER_NAME_CHANGE_ERROR")) {
                    MessageUtil.showShortMsg("Username changing error!", UserNameChangeActivity.this);
                    right.setVisibility(View.GONE);
                }
            }
        });
        settingPresenter.getResult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                // A true state shows the check icon and enables done; false disables it and shows
                // the "already used" hint in red.
                if (result.isState()) {
                    right.setVisibility(View.VISIBLE);
                    done.setEnabled(true);
                    done.setBackgroundColor(ContextCompat.getColor(UserNameChangeActivity.this, R.color.colorSecondaryVariant));
                } else {

                    done.setEnabled(false);
                    done.setBackgroundColor(ContextCompat.getColor(UserNameChangeActivity.this, R.color.lightBrown));
                    right.setVisibility(View.GONE);
                    FontUtils.getObj().setEmbed(getString(R.string.username_already_used), UserNameChangeActivity.this.txthint, UserNameChangeActivity.this);
                    txthint.setTextColor(getResources().getColor(R.color.red));
                    txthint.setVisibility(View.VISIBLE);
                }
            }
        });
        settingPresenter.getNameChangeResult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                // The hint is shown for both outcomes; only its text and colour differ.
                txthint.setVisibility(View.VISIBLE);
                if (result.isState()) {

                    FontUtils.getObj().setEmbed(getString(R.string.username_change_success), txthint, UserNameChangeActivity.this);
                    txthint.setTextColor(getResources().getColor(R.color.colorSecondaryVariant));
                    // The caller is notified before the session is updated, so the listener still
                    // sees the old session name. After the process died no caller is held.
                    if (listener != null)
                        listener.userNameChangeSuccess(txt_new_name.getText().toString().trim());
                    // Stores the trimmed field text, which matches what onDoneClick sent as long
                    // as the field was not edited while the request ran.
                    SessionManager.getObjectInstance(UserNameChangeActivity.this).setUserName(txt_new_name.getText().toString().trim());
                    // Broadcasts a "profile_update" success on the default EventBus so other
                    // subscribers can refresh.
                    EventBus.getDefault().post(new NDMEvent.SuccessEvent("profile_update"));
                } else {
                    FontUtils.getObj().setEmbed(getString(R.string.username_cannot_change), txthint, UserNameChangeActivity.this);
                    txthint.setTextColor(getResources().getColor(R.color.red));
                }
            }
        });
    }

    @OnClick(R.id.done)
    public void onDoneClick() {

        // Sends the same id and trimmed text as the availability check; the result arrives in the
        // getNameChangeResult observer.
        if (UtilHttp.isNetwork(UserNameChangeActivity.this)) {
            settingPresenter.changeUserName(SessionManager.getObjectInstance(UserNameChangeActivity.this).getUserDetails().getId(), txt_new_name.getText().toString().trim());
        } else {
            MessageUtil.showShortMsg("Offline mode!", this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item is handled as back; the only item set up here is the home-as-up arrow.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static entry point used by the text watcher to reach the private check on the given
     * activity.
     */
    public static void revalidateUserName(UserNameChangeActivity activity) {
        activity.checkUserName();
    }
}
