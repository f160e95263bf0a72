/*
 * Fills and clears the three view fields of PeopleYouMayFollowList by looking up views by id. The
 * one-argument constructor searches the target's own view tree. Utils.findRequiredViewAsType
 * throws when an id is missing or the view has another type. unbind nulls every field and works
 * once; a second call throws IllegalStateException.
 */
package com.alvivan.kan.post.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class PeopleYouMayFollowList_ViewBinding implements Unbinder {

  public PeopleYouMayFollowList target;

  @UiThread
  public PeopleYouMayFollowList_ViewBinding(PeopleYouMayFollowList target) {
    this(target, target);
  }

  @UiThread
  public PeopleYouMayFollowList_ViewBinding(PeopleYouMayFollowList target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.show_all = Utils.findRequiredViewAsType(source, R.id.show_all, "field 'show_all'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleYouMayFollowList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    target.title = null;
    target.list = null;
    target.show_all = null;
  }
}
