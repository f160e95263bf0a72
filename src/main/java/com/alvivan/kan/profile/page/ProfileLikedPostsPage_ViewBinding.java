/*
 * Connects ProfileLikedPostsPage's RecyclerView and SwipeRefreshLayout fields to views found by id
 * in its inflated layout, and clears them on unbind. The constructor throws if either view is
 * missing or has the wrong type, and unbind can succeed only once.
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

public class ProfileLikedPostsPage_ViewBinding implements Unbinder {
  public ProfileLikedPostsPage target;

  @UiThread
  public ProfileLikedPostsPage_ViewBinding(ProfileLikedPostsPage target, View source) {
    this.target = target;

    target.myPostContainer = Utils.findRequiredViewAsType(source, R.id.my_liked_posts, "field 'myPostContainer'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileLikedPostsPage target = this.target;
    // A second unbind throws; nulling target first drops this binding's reference to the fragment
    // before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPostContainer = null;
    target.pullToRefresh = null;
  }
}
