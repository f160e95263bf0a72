/*
 * Attaches and detaches the list container of a LikePersonVH. The constructor looks up the
 * required LinearLayout in the source view and stores it on the holder, and unbind clears both
 * references.
 */
package com.alvivan.kan.postdetail.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class LikePersonVH_ViewBinding implements Unbinder {
  public LikePersonVH target;

  @UiThread
  public LikePersonVH_ViewBinding(LikePersonVH target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.liked_person_list_holder, "field 'list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikePersonVH target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
