/*
 * Binds FriendProfileListActivity's annotated views: the constructor finds each view by id under a
 * root view, stores it in the activity's matching field, and gives the add-people button a
 * debounced click listener that calls addPeopleClick. unbind nulls those fields and detaches that
 * listener.
 */
package com.alvivan.kan.profile;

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
import com.alvivan.kan.general.view.GeneralEmptyView;

public class FriendProfileListActivity_ViewBinding implements Unbinder {
  public FriendProfileListActivity target;

  public View addPeopleView;

  @UiThread
  public FriendProfileListActivity_ViewBinding(FriendProfileListActivity target) {
    // The decor view is the search root, so setContentView has to run before binding, as it does
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendProfileListActivity_ViewBinding(final FriendProfileListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has the wrong type; the description strings only feed that message.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.myPostContainer = Utils.findRequiredViewAsType(source, R.id.my_post, "field 'myPostContainer'", RecyclerView.class);
    target.general_empty_view = Utils.findRequiredViewAsType(source, R.id.general_empty_view, "field 'general_empty_view'", GeneralEmptyView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.add_people, "field 'add_people' and method 'addPeopleClick'");
    target.add_people = Utils.castView(view, R.id.add_people, "field 'add_people'", MaterialButton.class);
    // The button is kept here so unbind can detach its click listener after the activity field is
    // cleared.
    addPeopleView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling addPeopleClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addPeopleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendProfileListActivity target = this.target;
    // target is cleared right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefresh = null;
    target.myPostContainer = null;
    target.general_empty_view = null;
    target.title = null;
    target.toolbar = null;
    target.add_people = null;

    addPeopleView.setOnClickListener(null);
    addPeopleView = null;
  }
}
