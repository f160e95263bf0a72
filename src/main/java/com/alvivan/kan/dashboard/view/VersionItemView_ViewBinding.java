/*
 * Looks up the four child views of a VersionItemView by id and stores them in its public fields,
 * then clears them again on unbind. A second unbind throws IllegalStateException.
 */
package com.alvivan.kan.dashboard.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class VersionItemView_ViewBinding implements Unbinder {
  public VersionItemView target;

  @UiThread
  public VersionItemView_ViewBinding(VersionItemView target) {
    this(target, target);
  }

  @UiThread
  public VersionItemView_ViewBinding(VersionItemView target, View source) {
    this.target = target;

    target.v_date = Utils.findRequiredViewAsType(source, R.id.v_date, "field 'v_date'", TextView.class);
    target.v_name = Utils.findRequiredViewAsType(source, R.id.v_name, "field 'v_name'", TextView.class);
    target.v_desc = Utils.findRequiredViewAsType(source, R.id.v_desc, "field 'v_desc'", TextView.class);
    // active_status is looked up as a plain View, so any view type with that id is accepted; the
    // other three must be TextViews or the lookup throws.
    target.active_status = Utils.findRequiredView(source, R.id.active_status, "field 'active_status'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_date = null;
    target.v_name = null;
    target.v_desc = null;
    target.active_status = null;
  }
}
