/*
 * Binds SavePostList's eight view fields by id, either from the activity's window or from a given
 * root view. Each lookup must find a view of the declared class, or binding fails. unbind nulls
 * every bound field and can be called only once.
 */
package com.alvivan.kan.save;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.view.GeneralEmptyView;

public class SavePostList_ViewBinding implements Unbinder {
  public SavePostList target;

  @UiThread
  public SavePostList_ViewBinding(SavePostList target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SavePostList_ViewBinding(SavePostList target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class. The
    // quoted text names the field in that failure.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.saved_post_container = Utils.findRequiredViewAsType(source, R.id.saved_post, "field 'saved_post_container'", RecyclerView.class);
    target.collection_container = Utils.findRequiredViewAsType(source, R.id.collections_list, "field 'collection_container'", RecyclerView.class);
    target.seeAllCollection = Utils.findRequiredViewAsType(source, R.id.see_all_collections, "field 'seeAllCollection'", MaterialButton.class);
    target.seeAll = Utils.findRequiredViewAsType(source, R.id.see_all, "field 'seeAll'", MaterialButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.general_empty_view = Utils.findRequiredViewAsType(source, R.id.general_empty_view, "field 'general_empty_view'", GeneralEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavePostList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled is what makes a second unbind call fail the
    // null check above.
    this.target = null;

    target.pullToRefresh = null;
    target.saved_post_container = null;
    target.collection_container = null;
    target.seeAllCollection = null;
    target.seeAll = null;
    target.toolbar = null;
    target.title = null;
    target.general_empty_view = null;
  }
}
