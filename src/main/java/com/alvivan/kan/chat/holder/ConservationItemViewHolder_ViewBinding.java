/*
 * Wires a ConservationItemViewHolder's postList field to the post_list view in the source view,
 * and clears it on unbind.
 */
package com.alvivan.kan.chat.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class ConservationItemViewHolder_ViewBinding implements Unbinder {
  public ConservationItemViewHolder target;

  @UiThread
  public ConservationItemViewHolder_ViewBinding(ConservationItemViewHolder target, View source) {
    this.target = target;

    // Throws if post_list is missing from source or isn't a LinearLayout.
    target.postList = Utils.findRequiredViewAsType(source, R.id.post_list, "field 'postList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConservationItemViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postList = null;
  }
}
