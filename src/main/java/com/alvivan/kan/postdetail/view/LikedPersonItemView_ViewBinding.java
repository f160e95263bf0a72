/*
 * Fills and clears the five view fields of LikedPersonItemView by id. Constructing it looks up
 * each view under the source and assigns it to the matching field; unbind() nulls them all again.
 * unbind() may run only once, since a second call finds the target already cleared and throws.
 */
package com.alvivan.kan.postdetail.view;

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

public class LikedPersonItemView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), which is how a repeated unbind is detected.
   */
  public LikedPersonItemView target;

  @UiThread
  public LikedPersonItemView_ViewBinding(LikedPersonItemView target) {
    // The item view is its own root, so it acts as both the target and the place to search for
    // child views.
    this(target, target);
  }

  @UiThread
  public LikedPersonItemView_ViewBinding(LikedPersonItemView target, View source) {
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
    LikedPersonItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.follow = null;
    target.name = null;
    target.profile = null;
    target.card = null;
    target.blue_mark_icon = null;
  }
}
