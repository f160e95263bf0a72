/*
 * Connects and clears the notiList field of FindFriendViewHolder for ButterKnife: the constructor
 * looks up R.id.profile_list in the source view, and unbind drops both the field and the holder
 * reference.
 */
package com.alvivan.kan.findFriend.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class FindFriendViewHolder_ViewBinding implements Unbinder {
  public FindFriendViewHolder target;

  @UiThread
  public FindFriendViewHolder_ViewBinding(FindFriendViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a LinearLayout; the quoted text names the
    // field in that error.
    target.notiList = Utils.findRequiredViewAsType(source, R.id.profile_list, "field 'notiList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFriendViewHolder target = this.target;
    // Because the first unbind sets target to null, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notiList = null;
  }
}
