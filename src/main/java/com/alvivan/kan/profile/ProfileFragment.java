/*
 * Shows the profile menu, a column of buttons that each open another screen or log the user out.
 * onCreateView inflates the layout and binds the buttons through Butter Knife, then sets their
 * labels through FontUtils. It shows the dashboard button only for one user level, creates the
 * ProfilePresenter view model, and subscribes to its logout result and error streams. The logout
 * click sends a request through the presenter. The result observer then signs out of the matching
 * login provider, clears presenter data and ends the session. onDestroyView releases the bindings.
 */
package com.alvivan.kan.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.login.LoginManager;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.Dashboard;
import com.alvivan.kan.findFriend.FindFriendActivity;
import com.alvivan.kan.general.base.fragment.BaseFragment;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.AppInfoUtil;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.help.HelpCenter;
import com.alvivan.kan.language.LanguageConfig;
import com.alvivan.kan.privacypolicy.PrivacyPolicy;
import com.alvivan.kan.profile.presenter.ProfilePresenter;
import com.alvivan.kan.save.SavePostList;
import com.alvivan.kan.setting.SettingActivity;
import com.alvivan.kan.support.SupportForm;
import com.alvivan.kan.topic.DiscoverTopicActivity;

public class ProfileFragment extends BaseFragment {
    /**
     * Assigned in onCreateView, so listenObservers and onLogoutClick rely on the view having been
     * created first.
     */
    public ProfilePresenter presenter;
    /**
     * Set by ButterKnife.bind and nulled in onDestroyView, so the null check there keeps a
     * repeated call from unbinding twice.
     */
    private Unbinder unbinder;

    public static ProfileFragment getInstance() {
        return new ProfileFragment();
    }

    /**
     * Observers are tied to getViewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again each time onCreateView runs. Registering against the fragment itself would
     * stack duplicates across view recreations.
     */
    private void listenObservers() {
        presenter.logoutResult().observe(getViewLifecycleOwner(), new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                // The Result value itself is not inspected. Any emission is treated as a
                // successful logout. A login type of "email" signs out of Firebase, and "fb" logs
                // out of Facebook. Any other type skips provider sign-out but still clears data
                // and the session.
                if (SessionManager.getObjectInstance(getContext()).getUserDetails().getLoginType().equalsIgnoreCase("email")) {
                    FirebaseAuth.getInstance().signOut();
                } else if (SessionManager.getObjectInstance(getContext()).getUserDetails().getLoginType().equalsIgnoreCase("fb")) {
                    LoginManager.getInstance().logOut();
                }
                // The login type is read from the session above before logoutUser runs, so
                // provider sign-out comes first.
                presenter.deleteAllData();
                SessionManager.getObjectInstance(getContext()).logoutUser();
            }
        });

        presenter.getErrorLD().observe(getViewLifecycleOwner(), new Observer<PostError>() {
            @Override
            public void onChanged(PostError error) {
                // Only errors whose description equals ProfilePresenter.LOGOUT_ERROR produce a
                // message. Other errors on this stream are ignored here.
                if (error != null) {
                    if (error.getError_desc().equalsIgnoreCase(ProfilePresenter.LOGOUT_ERROR)) {
                        MessageUtil.showShortMsg("Cannot Logout at this time!", getContext());
                    }
                }
            }
        });
    }

    /**
     * These fields are filled by ProfileFragment_ViewBinding during ButterKnife.bind and set back
     * to null on unbind. They are only usable between onCreateView and onDestroyView.
     */
    @BindView(R.id.view_profile)
    public MaterialButton viewProfile;
    @BindView(R.id.saved)
    public MaterialButton saved;
    @BindView(R.id.logout)
    public MaterialButton logout;
    @BindView(R.id.language)
    public MaterialButton language;

    @BindView(R.id.my_activity)
    public MaterialButton activity_log;
    @BindView(R.id.setting)
    public MaterialButton setting;
    @BindView(R.id.privacy_policy)
    public MaterialButton privacy_policy;
    @BindView(R.id.terms_condition)
    public MaterialButton terms_condition;
    @BindView(R.id.help_center)
    public MaterialButton help_center;
    @BindView(R.id.dashboard)
    public MaterialButton dashboard;
    @BindView(R.id.report_support)
    public MaterialButton report_support;
    @BindView(R.id.topic)
    public MaterialButton topic;
    @BindView(R.id.find_friend)
    public MaterialButton find_friend;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.profile_fragment, container, false);

        // Must run before the FontUtils calls and the visibility change below, which read the
        // bound button fields.
        unbinder = ButterKnife.bind(this, view);

        // Each call takes a label string, the button it applies to and a context.
        FontUtils.getObj().setEmbed(getString(R.string.profile), viewProfile, getContext());
        FontUtils.getObj().setEmbed(getString(R.string.saved_content), saved, getContext());
        FontUtils.getObj().setEmbed(getString(R.string.activity_log), activity_log, getContext());
        FontUtils.getObj().setEmbed(getString(R.string.language), language, getContext());
        FontUtils.getObj().setEmbed(getString(R.string.setting), setting, getContext());
        FontUtils.getObj().setEmbed(getString(R.string.logout), logout, getContext());
        FontUtils.getObj().setEmbed(getString(R.string.privacy_policy), privacy_policy, getContext());
        FontUtils.getObj().setEmbed(getString(R.string.terms_condition), terms_condition, getContext());
        FontUtils.getObj().setEmbed(getString(R.string.help_center), help_center, getContext());
        FontUtils.getObj().setEmbed(getResources().getString(R.string.dashboard), dashboard, getContext());
        FontUtils.getObj().setEmbed(getResources().getString(R.string.report_support), report_support, getContext());
        FontUtils.getObj().setEmbed(getString(R.string.topics), topic, getContext());
        FontUtils.getObj().setEmbed(getString(R.string.find_friend), find_friend, getContext());


        // The dashboard is only shown for user level 2
        dashboard.setVisibility(SessionManager.getObjectInstance(getContext()).getUserDetails().getUser_level() != 2L
                ? View.GONE : View.VISIBLE);

        // ViewModelProviders.of(this) scopes the presenter to this fragment, so the same instance
        // is returned across configuration changes. initPresenter is called again on every view
        // creation.
        presenter = ViewModelProviders.of(this).get(ProfilePresenter.class);
        presenter.initPresenter(getContext());

        // Called only after presenter is assigned, since listenObservers reads its LiveData.
        listenObservers();

        return view;
    }

    @OnClick(R.id.view_profile)
    public void onViewProfileClick() {
        // Opens the profile screen for the signed-in user, passing the session's id and display
        // name plus the literal 1.
        ProfileActivity.open(getContext(), SessionManager.getObjectInstance(getContext()).getUserDetails().getId(), SessionManager.getObjectInstance(getContext()).getUserDetails().getDisplay_name(), 1);
    }

    @OnClick(R.id.saved)
    public void onSavedClick() {
        SavePostList.open(getContext());
    }

    @OnClick(R.id.logout)
    public void onLogoutClick() {
        // When offline, the request is never sent and a connection-lost message is shown. When
        // online but not logged in, the click does nothing.
        if (UtilHttp.isNetwork(getContext())) {
            if (SessionManager.getObjectInstance(getContext()).isLoggedIn()) {
                // Sends the user id and device id. The outcome arrives through the logoutResult or
                // getErrorLD observers, not as a return value.
                presenter.logoutUser(SessionManager.getObjectInstance(getContext()).getUserDetails().getId(), AppInfoUtil.getDeviceID(getContext()));
            }
        } else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost), getContext());
        }
    }

    @OnClick(R.id.language)
    public void onLanguageClick() {
        LanguageConfig.open(getContext());
    }

    @OnClick(R.id.setting)
    public void onSettingClick() {
        SettingActivity.open(getContext());
    }

    @OnClick(R.id.privacy_policy)
    public void onPrivacyClick() {
        PrivacyPolicy.open(getContext());
    }

    @OnClick(R.id.help_center)
    public void onHelpClick() {
        HelpCenter.open(getContext());
    }

    @OnClick(R.id.dashboard)
    public void onDashboardClick() {
        Dashboard.open(getContext());
    }

    @OnClick(R.id.report_support)
    public void onReportClick() {
        SupportForm.open(getContext());
    }

    @OnClick(R.id.topic)
    public void onTopicClick() {
        // Passes the literal "mine" to the topic screen.
        DiscoverTopicActivity.open(getContext(), "mine");
    }

    @OnClick(R.id.find_friend)
    public void onFindFriendClick() {
        // Same network check as logout, but the offline message here is a literal string rather
        // than the connection_lost resource.
        if (UtilHttp.isNetwork(getContext())) {
            FindFriendActivity.open(getContext());
        } else {
            MessageUtil.showShortMsg("Connection Lost!", getContext());
        }
    }

    @Override
    public void onDestroyView() {
        // After the view is torn down, the bound fields and click listeners are released. Nulling
        // unbinder keeps a second call from hitting the binding's "already cleared" exception.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
