/*
 * Links SaveViewHolder's saveList field to the row's save_list_holder view, and clears that link
 * on unbind.
 */
package com.alvivan.kan.save.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class SaveViewHolder_ViewBinding implements Unbinder {
  public SaveViewHolder target;

  @UiThread
  public SaveViewHolder_ViewBinding(SaveViewHolder target, View source) {
    this.target = target;

    // Fails if the row has no such view or it is not a LinearLayout.
    target.saveList = Utils.findRequiredViewAsType(source, R.id.save_list_holder, "field 'saveList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveViewHolder target = this.target;
    // Nulling the target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveList = null;
  }
}
