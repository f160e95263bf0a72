/*
 * Wires ProfilePostViewHolder's postList field to the post_list view in the row and clears it on
 * unbind, throwing if the view is missing or not a LinearLayout.
 */
package com.alvivan.kan.profile.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class ProfilePostViewHolder_ViewBinding implements Unbinder {
  public ProfilePostViewHolder target;

  @UiThread
  public ProfilePostViewHolder_ViewBinding(ProfilePostViewHolder target, View source) {
    this.target = target;

    target.postList = Utils.findRequiredViewAsType(source, R.id.post_list, "field 'postList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePostViewHolder target = this.target;
    // Target is set to null on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postList = null;
  }
}
