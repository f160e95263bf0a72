/*
 * Connects DashboardItemViewHolder to its row layout. The constructor looks up the LinearLayout
 * with id list and stores it in the holder's field, and unbind clears that field again.
 */
package com.alvivan.kan.dashboard.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class DashboardItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public DashboardItemViewHolder target;

  @UiThread
  public DashboardItemViewHolder_ViewBinding(DashboardItemViewHolder target, View source) {
    this.target = target;

    // Throws right away if the row has no suitable view with that id, instead of leaving list
    // null.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardItemViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
