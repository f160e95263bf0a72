/*
 * Connects ChatListFragment's three layout fields to views found by id under a source view. The
 * constructor stores the fragment and assigns each field from a required lookup. unbind clears the
 * stored fragment and the three fields.
 */
package com.alvivan.kan.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;
import com.alvivan.kan.general.view.GeneralEmptyView;

public class ChatListFragment_ViewBinding implements Unbinder {
  public ChatListFragment target;

  @UiThread
  public ChatListFragment_ViewBinding(ChatListFragment target, View source) {
    this.target = target;

    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.myPostContainer = Utils.findRequiredViewAsType(source, R.id.my_post, "field 'myPostContainer'", RecyclerView.class);
    target.general_empty_view = Utils.findRequiredViewAsType(source, R.id.general_empty_view, "field 'general_empty_view'", GeneralEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefresh = null;
    target.myPostContainer = null;
    target.general_empty_view = null;
  }
}
