/*
 * Looks up each child of a FriendProfileView by id and stores it in the matching public field.
 * unbind later clears those fields. Each lookup throws when the id is absent or the view has a
 * different type, so the layout must contain all seven views.
 */
package com.alvivan.kan.profile.view;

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

public class FriendProfileView_ViewBinding implements Unbinder {
  public FriendProfileView target;

  @UiThread
  public FriendProfileView_ViewBinding(FriendProfileView target) {
    // Uses the view itself as the search root, matching the ButterKnife.bind(this, this) call in
    // onFinishInflate.
    this(target, target);
  }

  @UiThread
  public FriendProfileView_ViewBinding(FriendProfileView target, View source) {
    this.target = target;

    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", MaterialButton.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", CircleImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.blue_mark_icon = Utils.findRequiredViewAsType(source, R.id.blue_mark_icon, "field 'blue_mark_icon'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.biography = Utils.findRequiredViewAsType(source, R.id.biography, "field 'biography'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendProfileView target = this.target;
    // A second unbind throws, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated call fails on the check
    // above.
    this.target = null;

    target.follow = null;
    target.name = null;
    target.profile = null;
    target.card = null;
    target.blue_mark_icon = null;
    target.username = null;
    target.biography = null;
  }
}
