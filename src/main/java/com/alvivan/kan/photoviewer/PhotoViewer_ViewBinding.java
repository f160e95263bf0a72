/*
 * Binds the activity's view pager, toolbar and description fields to views found under a root
 * view, which defaults to the window's decor view, and nulls them on unbind.
 * findRequiredViewAsType fails at bind time if an id is missing or belongs to another view type,
 * so a layout mismatch shows up as soon as ButterKnife.bind runs in onCreate.
 */
package com.alvivan.kan.photoviewer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class PhotoViewer_ViewBinding implements Unbinder {
  public PhotoViewer target;

  @UiThread
  public PhotoViewer_ViewBinding(PhotoViewer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewer_ViewBinding(PhotoViewer target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.photo_description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewer target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.toolbar = null;
    target.description = null;
  }
}
