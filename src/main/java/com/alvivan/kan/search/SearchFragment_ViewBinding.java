/*
 * Connects a SearchFragment to its layout. The constructor stores the RecyclerView in
 * myPostContainer and the SwipeRefreshLayout in pullToRefresh, and unbind clears both.
 */
package com.alvivan.kan.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class SearchFragment_ViewBinding implements Unbinder {
  public SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // The field name differs from the id: the lookup uses R.id.my_post, while any error message
    // names myPostContainer.
    target.myPostContainer = Utils.findRequiredViewAsType(source, R.id.my_post, "field 'myPostContainer'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPostContainer = null;
    target.pullToRefresh = null;
  }
}
