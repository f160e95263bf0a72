/*
 * Links SaveCategoryViewHolder's list field to the row's save_category_list view, and clears that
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

public class SaveCategoryViewHolder_ViewBinding implements Unbinder {
  public SaveCategoryViewHolder target;

  @UiThread
  public SaveCategoryViewHolder_ViewBinding(SaveCategoryViewHolder target, View source) {
    this.target = target;

    // Fails if the row has no such view or it is not a LinearLayout.
    target.list = Utils.findRequiredViewAsType(source, R.id.save_category_list, "field 'list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveCategoryViewHolder target = this.target;
    // Nulling the target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
