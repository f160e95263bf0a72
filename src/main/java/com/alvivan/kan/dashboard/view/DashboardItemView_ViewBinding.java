/*
 * Attaches the five child views of a DashboardItemView by id to its fields, and unbind clears them
 * again so the view no longer holds those children.
 */
package com.alvivan.kan.dashboard.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class DashboardItemView_ViewBinding implements Unbinder {
  public DashboardItemView target;

  @UiThread
  public DashboardItemView_ViewBinding(DashboardItemView target) {
    // With one argument the view itself is the root searched for children.
    this(target, target);
  }

  @UiThread
  public DashboardItemView_ViewBinding(DashboardItemView target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing id or a view of another class raises an
    // exception instead of leaving the field null.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardItemView target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.count = null;
    target.next = null;
    target.card = null;
  }
}
