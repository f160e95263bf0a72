/*
 * Connects ProfilePhotosPage's SwipeRefreshLayout and RecyclerView fields to views found by id in
 * its inflated layout and clears them on unbind. Lookup throws if either view is missing or of the
 * wrong type, and unbind works once only.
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

public class ProfilePhotosPage_ViewBinding implements Unbinder {
  public ProfilePhotosPage target;

  @UiThread
  public ProfilePhotosPage_ViewBinding(ProfilePhotosPage target, View source) {
    this.target = target;

    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.myPostContainer = Utils.findRequiredViewAsType(source, R.id.my_photos, "field 'myPostContainer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePhotosPage target = this.target;
    // Calling unbind twice throws; target is nulled first so this binding stops referencing the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefresh = null;
    target.myPostContainer = null;
  }
}
