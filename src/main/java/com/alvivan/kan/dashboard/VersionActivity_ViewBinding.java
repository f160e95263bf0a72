/*
 * Connects VersionActivity's @BindView fields and its two @OnClick handlers to the views of a root
 * view, the window's decor view by default. The create and action views are kept in fields so that
 * unbind, after clearing every bound field of the activity, can also detach their click listeners.
 * A second unbind throws because the target is already null.
 */
package com.alvivan.kan.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.alvivan.kan.R;

public class VersionActivity_ViewBinding implements Unbinder {
  public VersionActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; actionView serves the same
   * purpose for the action view.
   */
  public View createView;

  public View actionView;

  @UiThread
  public VersionActivity_ViewBinding(VersionActivity target) {
    // This form binds against the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionActivity_ViewBinding(final VersionActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RecyclerView.class);
    View view;
    // The view is looked up once and used for both the typed field and the click listener. If the
    // layout lacks it, Utils throws with the given description.
    view = Utils.findRequiredView(source, R.id.create, "field 'create' and method 'onCreateClick'");
    target.create = Utils.castView(view, R.id.create, "field 'create'", MaterialButton.class);
    createView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not run onCreateClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick();
      }
    });
    target.v_code = Utils.findRequiredViewAsType(source, R.id.v_code, "field 'v_code'", TextInputEditText.class);
    target.v_des = Utils.findRequiredViewAsType(source, R.id.v_des, "field 'v_des'", TextInputEditText.class);
    target.v_name = Utils.findRequiredViewAsType(source, R.id.v_name, "field 'v_name'", TextInputEditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onActionClick'");
    target.action = Utils.castView(view, R.id.action, "field 'action'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick();
      }
    });
    target.input_layout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'input_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of failing later on null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.create = null;
    target.v_code = null;
    target.v_des = null;
    target.v_name = null;
    target.title = null;
    target.toolbar = null;
    target.action = null;
    target.input_layout = null;

    // Removing the listeners stops the views from holding the listener objects, which captured the
    // activity, once unbind has run.
    createView.setOnClickListener(null);
    createView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
