/*
 * Binds SettingActivity's views and click handlers. The constructor finds each required child
 * under the source view and assigns it to the matching activity field. For ten clickable rows it
 * also keeps the row in a field of this class and attaches a listener that calls the activity's
 * handler. unbind reverses all of this: it nulls the activity's view fields, removes each row's
 * listener and drops the row references.
 */
package com.alvivan.kan.setting;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null as a sign that it already ran.
   */
  public SettingActivity target;

  /**
   * Kept only so unbind can remove the row's click listener; the other row fields below serve the
   * same purpose.
   */
  public View usernameLayout;

  public View phoneLayout;

  public View emailLayout;

  public View deactivateLayout;

  public View deleteNotiLayout;

  public View clearHistoryLayout;

  public View deletePostsLayout;

  public View versionLayout;

  public View versionUpdateLayout;

  public View accountDeleteLayout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes source separately, so the same bindings can be made against any root view that holds
   * these ids.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // Set first, so unbind can later detect a second call.
    this.target = target;

    // Reused for each clickable row in turn; the field assignment after each lookup keeps the row
    // for unbind.
    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
    // string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.t_username = Utils.findRequiredViewAsType(source, R.id.t_username, "field 't_username'", TextView.class);
    target.t_phone = Utils.findRequiredViewAsType(source, R.id.t_phone, "field 't_phone'", TextView.class);
    target.t_email = Utils.findRequiredViewAsType(source, R.id.t_email, "field 't_email'", TextView.class);
    target.t_deactivate = Utils.findRequiredViewAsType(source, R.id.t_deactivate, "field 't_deactivate'", TextView.class);
    target.t_delete_noti = Utils.findRequiredViewAsType(source, R.id.t_delete_noti, "field 't_delete_noti'", TextView.class);
    target.t_clear_history = Utils.findRequiredViewAsType(source, R.id.t_clear_history, "field 't_clear_history'", TextView.class);
    target.t_version = Utils.findRequiredViewAsType(source, R.id.t_version, "field 't_version'", TextView.class);
    target.t_version_update = Utils.findRequiredViewAsType(source, R.id.t_version_update, "field 't_version_update'", TextView.class);
    target.ap_title = Utils.findRequiredViewAsType(source, R.id.ap_title, "field 'ap_title'", TextView.class);
    target.v_username = Utils.findRequiredViewAsType(source, R.id.v_username, "field 'v_username'", TextView.class);
    target.v_phone = Utils.findRequiredViewAsType(source, R.id.v_phone, "field 'v_phone'", TextView.class);
    target.v_email = Utils.findRequiredViewAsType(source, R.id.v_email, "field 'v_email'", TextView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.about_ndm_layout = Utils.findRequiredViewAsType(source, R.id.about_ndm_layout, "field 'about_ndm_layout'", TextView.class);
    target.t_account_delete = Utils.findRequiredViewAsType(source, R.id.t_account_delete, "field 't_account_delete'", TextView.class);
    target.t_delete_posts = Utils.findRequiredViewAsType(source, R.id.t_delete_posts, "field 't_delete_posts'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Clickable rows are looked up as plain Views because only setOnClickListener is needed; the
    // string names the handler in the error raised when the row is missing.
    view = Utils.findRequiredView(source, R.id.username_layout, "method 'onUserNameClick'");
    usernameLayout = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // handled, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final in this constructor so that the anonymous listeners can call it.
        target.onUserNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onPhoneClick'");
    phoneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_layout, "method 'onEmailClick'");
    emailLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deactivate_layout, "method 'onDeactivateClick'");
    deactivateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeactivateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_noti_layout, "method 'onDeleteNotiClick'");
    deleteNotiLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteNotiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history_layout, "method 'onHistoryClick'");
    clearHistoryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHistoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_posts_layout, "method 'onDeletePostsClick'");
    deletePostsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeletePostsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.version_layout, "method 'onVersionClick'");
    versionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVersionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.version_update_layout, "method 'onVersionUpdateClick'");
    versionUpdateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVersionUpdateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_delete_layout, "method 'onDeleteAccountClick'");
    accountDeleteLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteAccountClick();
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to still call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails fast, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity holds no views after unbinding.
    target.title = null;
    target.toolbar = null;
    target.t_username = null;
    target.t_phone = null;
    target.t_email = null;
    target.t_deactivate = null;
    target.t_delete_noti = null;
    target.t_clear_history = null;
    target.t_version = null;
    target.t_version_update = null;
    target.ap_title = null;
    target.v_username = null;
    target.v_phone = null;
    target.v_email = null;
    target.data = null;
    target.about_ndm_layout = null;
    target.t_account_delete = null;
    target.t_delete_posts = null;
    target.progressBar = null;

    // Each listener is removed before its row reference is dropped, because each listener refers
    // to the activity through target.
    usernameLayout.setOnClickListener(null);
    usernameLayout = null;
    phoneLayout.setOnClickListener(null);
    phoneLayout = null;
    emailLayout.setOnClickListener(null);
    emailLayout = null;
    deactivateLayout.setOnClickListener(null);
    deactivateLayout = null;
    deleteNotiLayout.setOnClickListener(null);
    deleteNotiLayout = null;
    clearHistoryLayout.setOnClickListener(null);
    clearHistoryLayout = null;
    deletePostsLayout.setOnClickListener(null);
    deletePostsLayout = null;
    versionLayout.setOnClickListener(null);
    versionLayout = null;
    versionUpdateLayout.setOnClickListener(null);
    versionUpdateLayout = null;
    accountDeleteLayout.setOnClickListener(null);
    accountDeleteLayout = null;
  }
}
