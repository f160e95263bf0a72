/*
 * Looks up the select_pic and delete_pic views under a source view and stores them in a
 * SelectedPhotoItem's fields. unbind clears those fields again.
 */
package com.alvivan.kan.createpost.media.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class SelectedPhotoItem_ViewBinding implements Unbinder {
  public SelectedPhotoItem target;

  @UiThread
  public SelectedPhotoItem_ViewBinding(SelectedPhotoItem target) {
    // Searches the item's own view tree for its children.
    this(target, target);
  }

  @UiThread
  public SelectedPhotoItem_ViewBinding(SelectedPhotoItem target, View source) {
    this.target = target;

    target.selectedPhoto = Utils.findRequiredViewAsType(source, R.id.select_pic, "field 'selectedPhoto'", ImageView.class);
    target.deletePic = Utils.findRequiredViewAsType(source, R.id.delete_pic, "field 'deletePic'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedPhotoItem target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedPhoto = null;
    target.deletePic = null;
  }
}
