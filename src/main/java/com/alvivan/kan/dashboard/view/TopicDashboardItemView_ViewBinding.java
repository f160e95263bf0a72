/*
 * Attaches the image, title, two count views and status marker of a TopicDashboardItemView to its
 * fields, and clears them on unbind.
 */
package com.alvivan.kan.dashboard.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class TopicDashboardItemView_ViewBinding implements Unbinder {
  public TopicDashboardItemView target;

  @UiThread
  public TopicDashboardItemView_ViewBinding(TopicDashboardItemView target) {
    this(target, target);
  }

  @UiThread
  public TopicDashboardItemView_ViewBinding(TopicDashboardItemView target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.person_count = Utils.findRequiredViewAsType(source, R.id.person, "field 'person_count'", TextView.class);
    target.filter_count = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter_count'", TextView.class);
    // status is looked up as a plain View with no type check, matching its View field.
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDashboardItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing twice.
    this.target = null;

    target.image = null;
    target.title = null;
    target.person_count = null;
    target.filter_count = null;
    target.status = null;
  }
}
