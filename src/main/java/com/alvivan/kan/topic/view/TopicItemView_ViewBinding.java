/*
 * Connects the public view fields of a TopicItemView to views found by id in a source view, and
 * clears them again on unbind. The one-argument constructor searches the target itself. unbind
 * works once: it clears the stored target, so a second call throws.
 */
package com.alvivan.kan.topic.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopicItemView_ViewBinding implements Unbinder {
  public TopicItemView target;

  @UiThread
  public TopicItemView_ViewBinding(TopicItemView target) {
    this(target, target);
  }

  @UiThread
  public TopicItemView_ViewBinding(TopicItemView target, View source) {
    this.target = target;

    // Each lookup needs the id to be present with the given type; the quoted field name appears in
    // the error raised when it is not.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.follower_count = Utils.findRequiredViewAsType(source, R.id.follower_count, "field 'follower_count'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", MaterialButton.class);
    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", LinearLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicItemView target = this.target;
    // A repeated unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the view references held by the target.
    target.image = null;
    target.title = null;
    target.follower_count = null;
    target.follow = null;
    target.item_view = null;
    target.card = null;
  }
}
