/*
 * Fills SearchDetail's three view fields by id from a root view, by default the activity window's
 * decor view, and sets them back to null on unbind.
 */
package com.alvivan.kan.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class SearchDetail_ViewBinding implements Unbinder {
  public SearchDetail target;

  @UiThread
  public SearchDetail_ViewBinding(SearchDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDetail_ViewBinding(SearchDetail target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent from the layout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searched_data = Utils.findRequiredViewAsType(source, R.id.searched_data, "field 'searched_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDetail target = this.target;
    // unbind may run once; a second call throws because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.toolbar = null;
    target.searched_data = null;
  }
}
