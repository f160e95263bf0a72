/*
 * Connects HelpItemViewHolder to its row layout. The list container is found by id when the
 * binding is built, and unbind later sets the holder's field back to null.
 */
package com.alvivan.kan.dashboard.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class HelpItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which marks the binding as spent.
   */
  public HelpItemViewHolder target;

  @UiThread
  public HelpItemViewHolder_ViewBinding(HelpItemViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no LinearLayout with id list, so a layout mismatch shows up at bind
    // time.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpItemViewHolder target = this.target;
    // Unbinding twice is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
