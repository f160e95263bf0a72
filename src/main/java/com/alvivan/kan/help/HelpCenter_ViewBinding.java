/*
 * Connects a HelpCenter's title, toolbar, list and logo fields to the views of its layout,
 * searching from the window's decor view when only the activity is given. unbind nulls the four
 * fields again.
 */
package com.alvivan.kan.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class HelpCenter_ViewBinding implements Unbinder {
  public HelpCenter target;

  @UiThread
  public HelpCenter_ViewBinding(HelpCenter target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenter_ViewBinding(HelpCenter target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws at bind time, so each of these four views must
    // exist in the layout with the expected type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RecyclerView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenter target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.container = null;
    target.logo = null;
  }
}
