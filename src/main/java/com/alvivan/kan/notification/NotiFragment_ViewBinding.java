/*
 * Looks up the pull-to-refresh layout, the list RecyclerView and the empty view by id in the given
 * root view and assigns them to NotiFragment's fields. findRequiredViewAsType throws if a view is
 * missing or has the wrong type, naming the field in its message. unbind sets those fields to
 * null.
 */
package com.alvivan.kan.notification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;
import com.alvivan.kan.general.view.GeneralEmptyView;

public class NotiFragment_ViewBinding implements Unbinder {
  public NotiFragment target;

  @UiThread
  public NotiFragment_ViewBinding(NotiFragment target, View source) {
    this.target = target;

    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.myPostContainer = Utils.findRequiredViewAsType(source, R.id.my_post, "field 'myPostContainer'", RecyclerView.class);
    target.general_empty_view = Utils.findRequiredViewAsType(source, R.id.general_empty_view, "field 'general_empty_view'", GeneralEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotiFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefresh = null;
    target.myPostContainer = null;
    target.general_empty_view = null;
  }
}
