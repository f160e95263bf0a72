/*
 * Connects PeopleYouMayKnowViewHolder's list field to the view with id list inside the holder's
 * root view, and clears that field again on unbind.
 */
package com.alvivan.kan.post.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class PeopleYouMayKnowViewHolder_ViewBinding implements Unbinder {
  public PeopleYouMayKnowViewHolder target;

  @UiThread
  public PeopleYouMayKnowViewHolder_ViewBinding(PeopleYouMayKnowViewHolder target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleYouMayKnowViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
