/*
 * Connects UserNameChangeActivity's public view fields to the views in its layout and routes taps
 * on the done button to onDoneClick. The constructor looks up each required view by id in a root
 * view and assigns it into the activity. It must run before those fields are read. unbind reverses
 * this by clearing every field and detaching the click listener, and it may be called only once
 * per binding.
 */
package com.alvivan.kan.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class UserNameChangeActivity_ViewBinding implements Unbinder {
  public UserNameChangeActivity target;

  public View viewDone;

  @UiThread
  public UserNameChangeActivity_ViewBinding(UserNameChangeActivity target) {
    // Uses the window's decor view as the root, so all views are searched for in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserNameChangeActivity_ViewBinding(final UserNameChangeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view has another type, so
    // layout mismatches surface when the binding is created.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.old_layout = Utils.findRequiredViewAsType(source, R.id.old_layout, "field 'old_layout'", LinearLayout.class);
    target.lbl_old_name = Utils.findRequiredViewAsType(source, R.id.lbl_old_name, "field 'lbl_old_name'", TextView.class);
    target.txt_old_name = Utils.findRequiredViewAsType(source, R.id.txt_old_name, "field 'txt_old_name'", EditText.class);
    target.lbl_new_name = Utils.findRequiredViewAsType(source, R.id.lbl_new_name, "field 'lbl_new_name'", TextView.class);
    target.txt_new_name = Utils.findRequiredViewAsType(source, R.id.txt_new_name, "field 'txt_new_name'", EditText.class);
    target.txthint = Utils.findRequiredViewAsType(source, R.id.txthint, "field 'txthint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'onDoneClick'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", MaterialButton.class);
    // Kept so unbind can detach the click listener after the target's field has been cleared.
    viewDone = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap starts
    // one change request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNameChangeActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call is caught by the check above.
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.old_layout = null;
    target.lbl_old_name = null;
    target.txt_old_name = null;
    target.lbl_new_name = null;
    target.txt_new_name = null;
    target.txthint = null;
    target.done = null;
    target.right = null;

    // Detaching the listener stops a tap arriving after unbind from calling onDoneClick on the
    // cleared target.
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
