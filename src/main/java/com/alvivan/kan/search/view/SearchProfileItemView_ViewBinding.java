/*
 * Connects a SearchProfileItemView to its child views. The constructor looks up the follow button,
 * the name text, the profile image, the card and blue_mark_icon under a source view and stores
 * them in the item's fields. unbind clears those fields again, so the item no longer holds its
 * views.
 */
package com.alvivan.kan.search.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchProfileItemView_ViewBinding implements Unbinder {
  public SearchProfileItemView target;

  @UiThread
  public SearchProfileItemView_ViewBinding(SearchProfileItemView target) {
    // With no separate source given, the item view itself is the root that is searched for its
    // children.
    this(target, target);
  }

  @UiThread
  public SearchProfileItemView_ViewBinding(SearchProfileItemView target, View source) {
    this.target = target;

    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", MaterialButton.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", CircleImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.blue_mark_icon = Utils.findRequiredViewAsType(source, R.id.blue_mark_icon, "field 'blue_mark_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProfileItemView target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.follow = null;
    target.name = null;
    target.profile = null;
    target.card = null;
    target.blue_mark_icon = null;
  }
}
