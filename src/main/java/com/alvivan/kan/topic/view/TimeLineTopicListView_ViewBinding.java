/*
 * Assigns the list view's title, list and show_all fields by looking up IDs in a source view, and
 * nulls them in unbind. A lookup fails on a missing ID or a view of another type.
 */
package com.alvivan.kan.topic.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class TimeLineTopicListView_ViewBinding implements Unbinder {
  public TimeLineTopicListView target;

  @UiThread
  public TimeLineTopicListView_ViewBinding(TimeLineTopicListView target) {
    // The target serves as its own lookup root.
    this(target, target);
  }

  @UiThread
  public TimeLineTopicListView_ViewBinding(TimeLineTopicListView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.show_all = Utils.findRequiredViewAsType(source, R.id.show_all, "field 'show_all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLineTopicListView target = this.target;
    // Throws if an earlier unbind already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaves no field holding a reference to a child view.
    target.title = null;
    target.list = null;
    target.show_all = null;
  }
}
