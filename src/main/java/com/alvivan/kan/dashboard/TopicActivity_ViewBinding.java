/*
 * Binds TopicActivity's views by id and routes clicks on the create button to onCreateClick, then
 * undoes both on unbind. The one-argument constructor searches the window's decor view, and the
 * ButterKnife Utils lookups throw if a view is missing or has another type. The button view is
 * kept so unbind can remove its listener; unbind nulls the target first, so a second call throws.
 */
package com.alvivan.kan.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class TopicActivity_ViewBinding implements Unbinder {
  public TopicActivity target;

  public View postActionView;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(final TopicActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.post_action, "field 'post_action' and method 'onCreateClick'");
    target.post_action = Utils.castView(view, R.id.post_action, "field 'post_action'", MaterialButton.class);
    postActionView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables, so a quick
    // double tap calls onCreateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.container = null;
    target.pullToRefresh = null;
    target.post_action = null;

    postActionView.setOnClickListener(null);
    postActionView = null;
  }
}
