/*
 * Attaches the title, arrow and statement views of a HelpItemView to its fields, and clears them
 * on unbind.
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

public class HelpItemView_ViewBinding implements Unbinder {
  public HelpItemView target;

  @UiThread
  public HelpItemView_ViewBinding(HelpItemView target) {
    this(target, target);
  }

  @UiThread
  public HelpItemView_ViewBinding(HelpItemView target, View source) {
    this.target = target;

    // Required typed lookups throw if an id is missing or its view is not of the expected class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", ImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpItemView target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.show = null;
    target.desc = null;
  }
}
