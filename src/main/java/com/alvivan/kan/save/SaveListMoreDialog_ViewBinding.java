/*
 * Connects a SaveListMoreDialog to its layout by finding two required buttons under the given root
 * view and storing them in the dialog's fields. Each button's taps are routed to one dialog
 * method. The binding keeps its own reference to each button so unbind can later remove the tap
 * listeners after the dialog's fields are cleared.
 */
package com.alvivan.kan.save;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class SaveListMoreDialog_ViewBinding implements Unbinder {
  public SaveListMoreDialog target;

  public View viewOriginalPostView;

  public View unsavePostView;

  @UiThread
  public SaveListMoreDialog_ViewBinding(final SaveListMoreDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is missing under source, and the quoted text names
    // the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.view_original_post, "field 'viewOriginalPost' and method 'onViewMoreClick'");
    target.viewOriginalPost = Utils.castView(view, R.id.view_original_post, "field 'viewOriginalPost'", MaterialButton.class);
    // Kept here, not read back from the dialog, because unbind nulls the dialog's field before it
    // detaches the listener.
    viewOriginalPostView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.unsave_post, "field 'unsavePost' and method 'onUnsavePostClick'");
    target.unsavePost = Utils.castView(view, R.id.unsave_post, "field 'unsavePost'", MaterialButton.class);
    unsavePostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnsavePostClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveListMoreDialog target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewOriginalPost = null;
    target.unsavePost = null;

    viewOriginalPostView.setOnClickListener(null);
    viewOriginalPostView = null;
    unsavePostView.setOnClickListener(null);
    unsavePostView = null;
  }
}
