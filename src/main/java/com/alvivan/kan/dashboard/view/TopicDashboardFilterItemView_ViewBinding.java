/*
 * Attaches the title and position views of a TopicDashboardFilterItemView to its fields, and
 * clears them on unbind.
 */
package com.alvivan.kan.dashboard.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class TopicDashboardFilterItemView_ViewBinding implements Unbinder {
  public TopicDashboardFilterItemView target;

  @UiThread
  public TopicDashboardFilterItemView_ViewBinding(TopicDashboardFilterItemView target) {
    this(target, target);
  }

  @UiThread
  public TopicDashboardFilterItemView_ViewBinding(TopicDashboardFilterItemView target, View source) {
    this.target = target;

    // Both lookups are required and typed, so a layout lacking either id fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDashboardFilterItemView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.position = null;
  }
}
