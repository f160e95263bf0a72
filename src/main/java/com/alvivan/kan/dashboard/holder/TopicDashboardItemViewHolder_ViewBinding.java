/*
 * Connects TopicDashboardItemViewHolder to its row layout. The constructor resolves the post_list
 * container and stores it in the holder. unbind clears that reference and may be called only once.
 */
package com.alvivan.kan.dashboard.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class TopicDashboardItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null on unbind so that a later call can be refused.
   */
  public TopicDashboardItemViewHolder target;

  @UiThread
  public TopicDashboardItemViewHolder_ViewBinding(TopicDashboardItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if post_list is missing or is not a LinearLayout, instead of leaving postList null.
    target.postList = Utils.findRequiredViewAsType(source, R.id.post_list, "field 'postList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDashboardItemViewHolder target = this.target;
    // A repeated unbind fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postList = null;
  }
}
