/*
 * Fills FindFriendActivity's view fields by looking up each id under a root view and checking its
 * type, and sets them back to null on unbind. The single-argument constructor uses the window's
 * decor view as the root. After unbind, target is null, so a second unbind throws
 * IllegalStateException.
 */
package com.alvivan.kan.findFriend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;
import com.alvivan.kan.general.view.GeneralEmptyView;

public class FindFriendActivity_ViewBinding implements Unbinder {
  public FindFriendActivity target;

  @UiThread
  public FindFriendActivity_ViewBinding(FindFriendActivity target) {
    // Uses the activity's whole decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindFriendActivity_ViewBinding(FindFriendActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the quoted text, so a missing view or wrong type points to
    // the field that failed.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.myPostContainer = Utils.findRequiredViewAsType(source, R.id.my_post, "field 'myPostContainer'", RecyclerView.class);
    target.general_empty_view = Utils.findRequiredViewAsType(source, R.id.general_empty_view, "field 'general_empty_view'", GeneralEmptyView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFriendActivity target = this.target;
    // Clearing target makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefresh = null;
    target.myPostContainer = null;
    target.general_empty_view = null;
    target.title = null;
    target.toolbar = null;
  }
}
