/*
 * Connects a PopularPostViewHolder to its layout. The constructor requires a LinearLayout with id
 * list inside source and stores it in postList, failing at bind time if that view is missing or of
 * another type.
 */
package com.alvivan.kan.search.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class PopularPostViewHolder_ViewBinding implements Unbinder {
  public PopularPostViewHolder target;

  @UiThread
  public PopularPostViewHolder_ViewBinding(PopularPostViewHolder target, View source) {
    this.target = target;

    target.postList = Utils.findRequiredViewAsType(source, R.id.list, "field 'postList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularPostViewHolder target = this.target;
    // Repeated unbind calls throw because target is cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postList = null;
  }
}
