/*
 * Connects PrivacyPolicy's four view fields to views found by id in the activity's layout, and
 * sets them back to null on unbind.
 */
package com.alvivan.kan.privacypolicy;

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

public class PrivacyPolicy_ViewBinding implements Unbinder {
  public PrivacyPolicy target;

  @UiThread
  public PrivacyPolicy_ViewBinding(PrivacyPolicy target) {
    // The single-argument form searches the whole window by starting from its decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyPolicy_ViewBinding(PrivacyPolicy target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all four ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RecyclerView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicy target = this.target;
    // Unbinding twice throws, since the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.container = null;
    target.logo = null;
  }
}
