/*
 * Connects FriendProfileViewHolder's notiList field to the profile_list view in the row and clears
 * it on unbind; the lookup throws if that view is missing or not a LinearLayout.
 */
package com.alvivan.kan.profile.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class FriendProfileViewHolder_ViewBinding implements Unbinder {
  public FriendProfileViewHolder target;

  @UiThread
  public FriendProfileViewHolder_ViewBinding(FriendProfileViewHolder target, View source) {
    this.target = target;

    target.notiList = Utils.findRequiredViewAsType(source, R.id.profile_list, "field 'notiList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendProfileViewHolder target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notiList = null;
  }
}
