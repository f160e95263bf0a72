/*
 * Fills NewCollectionView's button field from the inflated layout and clears it on unbind;
 * ButterKnife finds this class by name.
 */
package com.alvivan.kan.save.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class NewCollectionView_ViewBinding implements Unbinder {
  public NewCollectionView target;

  @UiThread
  public NewCollectionView_ViewBinding(NewCollectionView target) {
    this(target, target);
  }

  @UiThread
  public NewCollectionView_ViewBinding(NewCollectionView target, View source) {
    this.target = target;

    // Throws if R.id.new_collection is missing or is not a MaterialButton.
    target.new_collection = Utils.findRequiredViewAsType(source, R.id.new_collection, "field 'new_collection'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCollectionView target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.new_collection = null;
  }
}
