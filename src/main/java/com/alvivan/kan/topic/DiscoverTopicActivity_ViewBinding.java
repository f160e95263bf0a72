/*
 * Binds the activity's toolbar, topic RecyclerView (layout ID container, field postList), refresh
 * layout and title by ID, and nulls them all in unbind.
 */
package com.alvivan.kan.topic;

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

public class DiscoverTopicActivity_ViewBinding implements Unbinder {
    public DiscoverTopicActivity target;

    @UiThread
    public DiscoverTopicActivity_ViewBinding(DiscoverTopicActivity target) {
        // The one-argument constructor searches the window's decor view, so it must run after
        // setContentView has installed the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscoverTopicActivity_ViewBinding(DiscoverTopicActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The view with ID container must be a RecyclerView in the layout, or the typed lookup
        // fails.
        target.postList = Utils.findRequiredViewAsType(source, R.id.container, "field 'postList'", RecyclerView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverTopicActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.postList = null;
        target.pullToRefresh = null;
        target.title = null;
    }
}
