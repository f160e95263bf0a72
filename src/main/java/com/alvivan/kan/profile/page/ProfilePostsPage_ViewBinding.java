/*
 * Binds the page's two views by id. The constructor looks each one up as a required view of the
 * expected type and stores it in the fragment's fields, and unbind sets those fields back to null.
 */
package com.alvivan.kan.profile.page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class ProfilePostsPage_ViewBinding implements Unbinder {
  public ProfilePostsPage target;

  @UiThread
  public ProfilePostsPage_ViewBinding(ProfilePostsPage target, View source) {
    this.target = target;

    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.myPostContainer = Utils.findRequiredViewAsType(source, R.id.my_post, "field 'myPostContainer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePostsPage target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefresh = null;
    target.myPostContainer = null;
  }
}
