/*
 * Links CollectionViewHolder's list field to the row's collections_holder view, and clears that
 * link on unbind.
 */
package com.alvivan.kan.save.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class CollectionViewHolder_ViewBinding implements Unbinder {
  public CollectionViewHolder target;

  @UiThread
  public CollectionViewHolder_ViewBinding(CollectionViewHolder target, View source) {
    this.target = target;

    // Fails if the row has no view with this id or that view is not a LinearLayout.
    target.list = Utils.findRequiredViewAsType(source, R.id.collections_holder, "field 'list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionViewHolder target = this.target;
    // The target is nulled before the field, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
