/*
 * Fills and clears the seven view fields of PeopleYouMayKnowItemView: the card, the two circular
 * images, the close icon, both text views and the follow button. The one-argument constructor uses
 * the target as its own source tree. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws if the id is absent or the view is not of the stated class, so the layout must contain
 * all seven ids. unbind sets every field back to null and may run only once; a second call throws
 * IllegalStateException.
 */
package com.alvivan.kan.post.view;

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

public class PeopleYouMayKnowItemView_ViewBinding implements Unbinder {

  public PeopleYouMayKnowItemView target;

  @UiThread
  public PeopleYouMayKnowItemView_ViewBinding(PeopleYouMayKnowItemView target) {
    this(target, target);
  }

  @UiThread
  public PeopleYouMayKnowItemView_ViewBinding(PeopleYouMayKnowItemView target, View source) {
    this.target = target;

    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.user_profile = Utils.findRequiredViewAsType(source, R.id.user_profile, "field 'user_profile'", CircleImageView.class);
    target.blue_mark_icon = Utils.findRequiredViewAsType(source, R.id.blue_mark_icon, "field 'blue_mark_icon'", CircleImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleYouMayKnowItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes the guard above reject a repeated unbind.
    this.target = null;

    target.card = null;
    target.user_profile = null;
    target.blue_mark_icon = null;
    target.close = null;
    target.name = null;
    target.user_name = null;
    target.follow = null;
  }
}
