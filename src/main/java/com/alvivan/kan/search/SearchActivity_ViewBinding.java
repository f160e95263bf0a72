/*
 * Binds SearchActivity's view fields by id from a root view and routes clicks on the searched_data
 * label to onSearchedDataClick. The one-argument constructor uses the activity window's decor view
 * as that root. unbind clears every bound field and the click listener, and may run only once.
 */
package com.alvivan.kan.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.alvivan.kan.R;
import com.alvivan.kan.general.view.GeneralEmptyView;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  public View searchedDataView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RecyclerView.class);
    target.search_box = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'search_box'", TextInputEditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is looked up once and then cast, because it serves as both the bound field and the
    // click source; a missing id fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.searched_data, "field 'searched_data' and method 'onSearchedDataClick'");
    target.searched_data = Utils.castView(view, R.id.searched_data, "field 'searched_data'", TextView.class);
    searchedDataView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap calls
    // onSearchedDataClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchedDataClick();
      }
    });
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", RecyclerView.class);
    target.general_empty_view = Utils.findRequiredViewAsType(source, R.id.general_empty_view, "field 'general_empty_view'", GeneralEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.search_box = null;
    target.toolbar = null;
    target.searched_data = null;
    target.history = null;
    target.general_empty_view = null;

    searchedDataView.setOnClickListener(null);
    searchedDataView = null;
  }
}
