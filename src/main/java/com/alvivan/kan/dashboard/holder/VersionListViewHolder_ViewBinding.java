/*
 * Connects VersionListViewHolder to its row layout. The constructor finds the list LinearLayout
 * and stores it in the holder. unbind clears the field and allows only one call.
 */
package com.alvivan.kan.dashboard.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class VersionListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second call is caught.
   */
  public VersionListViewHolder target;

  @UiThread
  public VersionListViewHolder_ViewBinding(VersionListViewHolder target, View source) {
    this.target = target;

    // Throws if the version row has no LinearLayout with id list.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionListViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
