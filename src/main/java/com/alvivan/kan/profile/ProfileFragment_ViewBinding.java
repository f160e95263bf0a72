/*
 * Connects the buttons in the profile fragment's layout to fields on a ProfileFragment and routes
 * clicks on eleven of them to its handler methods. The constructor finds each button by id under
 * the fragment's inflated view, casts it to MaterialButton and assigns it. For clickable buttons
 * it also keeps the untyped view and attaches a debouncing listener. unbind() nulls all thirteen
 * fragment fields, detaches the eleven listeners and clears the cached views, and throws if called
 * twice.
 */
package com.alvivan.kan.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind() clears it and uses a null value to detect a repeated call.
   */
  public ProfileFragment target;

  /**
   * Each cached view lets unbind() remove its listener after the matching fragment field has been
   * nulled.
   */
  public View viewProfileView;

  public View savedView;

  public View logoutView;

  public View languageView;

  public View settingView;

  public View privacyPolicyView;

  public View helpCenterView;

  public View dashboardView;

  public View reportSupportView;

  public View topicView;

  public View findFriendView;

  /**
   * There is only a root-view constructor, so the fragment must pass the view it inflated, as
   * ButterKnife.bind(this, view) does in onCreateView.
   */
  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // The description names the field and method for the error raised when the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.view_profile, "field 'viewProfile' and method 'onViewProfileClick'");
    target.viewProfile = Utils.castView(view, R.id.view_profile, "field 'viewProfile'", MaterialButton.class);
    viewProfileView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not open the profile
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.saved, "field 'saved' and method 'onSavedClick'");
    target.saved = Utils.castView(view, R.id.saved, "field 'saved'", MaterialButton.class);
    savedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSavedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onLogoutClick'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", MaterialButton.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.language, "field 'language' and method 'onLanguageClick'");
    target.language = Utils.castView(view, R.id.language, "field 'language'", MaterialButton.class);
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLanguageClick();
      }
    });
    // activity_log has no click handler here, so it gets no cached view and no listener, and
    // unbind() only nulls the field.
    target.activity_log = Utils.findRequiredViewAsType(source, R.id.my_activity, "field 'activity_log'", MaterialButton.class);
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onSettingClick'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", MaterialButton.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'privacy_policy' and method 'onPrivacyClick'");
    target.privacy_policy = Utils.castView(view, R.id.privacy_policy, "field 'privacy_policy'", MaterialButton.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyClick();
      }
    });
    // terms_condition is likewise bound with no listener, so tapping it runs no fragment method.
    target.terms_condition = Utils.findRequiredViewAsType(source, R.id.terms_condition, "field 'terms_condition'", MaterialButton.class);
    view = Utils.findRequiredView(source, R.id.help_center, "field 'help_center' and method 'onHelpClick'");
    target.help_center = Utils.castView(view, R.id.help_center, "field 'help_center'", MaterialButton.class);
    helpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard, "field 'dashboard' and method 'onDashboardClick'");
    target.dashboard = Utils.castView(view, R.id.dashboard, "field 'dashboard'", MaterialButton.class);
    dashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDashboardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.report_support, "field 'report_support' and method 'onReportClick'");
    target.report_support = Utils.castView(view, R.id.report_support, "field 'report_support'", MaterialButton.class);
    reportSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.topic, "field 'topic' and method 'onTopicClick'");
    target.topic = Utils.castView(view, R.id.topic, "field 'topic'", MaterialButton.class);
    topicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_friend, "field 'find_friend' and method 'onFindFriendClick'");
    target.find_friend = Utils.castView(view, R.id.find_friend, "field 'find_friend'", MaterialButton.class);
    findFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFindFriendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind() fails here with IllegalStateException. The fragment avoids this by nulling
    // its unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer counts as bound even while
    // the nulling below is still running.
    this.target = null;

    target.viewProfile = null;
    target.saved = null;
    target.logout = null;
    target.language = null;
    target.activity_log = null;
    target.setting = null;
    target.privacy_policy = null;
    target.terms_condition = null;
    target.help_center = null;
    target.dashboard = null;
    target.report_support = null;
    target.topic = null;
    target.find_friend = null;

    // Listeners are removed through the cached views because the fragment fields above are already
    // null; this drops the anonymous listeners that reference the fragment.
    viewProfileView.setOnClickListener(null);
    viewProfileView = null;
    savedView.setOnClickListener(null);
    savedView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
    dashboardView.setOnClickListener(null);
    dashboardView = null;
    reportSupportView.setOnClickListener(null);
    reportSupportView = null;
    topicView.setOnClickListener(null);
    topicView = null;
    findFriendView.setOnClickListener(null);
    findFriendView = null;
  }
}
