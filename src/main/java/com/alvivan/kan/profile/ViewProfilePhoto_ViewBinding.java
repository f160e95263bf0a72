/*
 * Finds the activity's toolbar, image view and edit button in a root view, stores them in its
 * fields, and sends clicks on the edit button to onEditClick through a debouncing listener. Unbind
 * clears those fields and the listener.
 */
package com.alvivan.kan.profile;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class ViewProfilePhoto_ViewBinding implements Unbinder {
  public ViewProfilePhoto target;

  /**
   * Keeps the edit button so unbind can remove its listener.
   */
  public View view7f0800e6;

  @UiThread
  public ViewProfilePhoto_ViewBinding(ViewProfilePhoto target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewProfilePhoto_ViewBinding(final ViewProfilePhoto target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageSelected = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'imageSelected'", ImageView.class);
    // A missing view makes the lookup throw, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.edit_image, "field 'editImage' and method 'onEditClick'");
    target.editImage = Utils.castView(view, R.id.edit_image, "field 'editImage'", MaterialButton.class);
    view7f0800e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewProfilePhoto target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageSelected = null;
    target.editImage = null;

    view7f0800e6.setOnClickListener(null);
    view7f0800e6 = null;
  }
}
