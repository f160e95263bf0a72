/*
 * Fills SaveCategoryItemView's five annotated fields from its inflated layout and clears them on
 * unbind. ButterKnife locates this class by name when the view calls ButterKnife.bind.
 */
package com.alvivan.kan.save.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class SaveCategoryItemView_ViewBinding implements Unbinder {
  public SaveCategoryItemView target;

  @UiThread
  public SaveCategoryItemView_ViewBinding(SaveCategoryItemView target) {
    // The view is both target and the root that is searched.
    this(target, target);
  }

  @UiThread
  public SaveCategoryItemView_ViewBinding(SaveCategoryItemView target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has the wrong type, so a layout change that drops
    // one of these views fails right here.
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.text_photo = Utils.findRequiredViewAsType(source, R.id.text_photo, "field 'text_photo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveCategoryItemView target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the view no longer points at its children.
    target.radio = null;
    target.title = null;
    target.image = null;
    target.item = null;
    target.text_photo = null;
  }
}
