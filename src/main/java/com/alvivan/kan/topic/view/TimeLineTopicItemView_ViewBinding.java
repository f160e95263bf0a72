/*
 * Assigns the item view's fields by looking up each view ID in a source view, and clears them
 * again in unbind. Each lookup fails if the ID is missing or the view has another type; the quoted
 * field name identifies the field in that failure.
 */
package com.alvivan.kan.topic.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class TimeLineTopicItemView_ViewBinding implements Unbinder {
  public TimeLineTopicItemView target;

  @UiThread
  public TimeLineTopicItemView_ViewBinding(TimeLineTopicItemView target) {
    // Uses the target view itself as the root for the lookups.
    this(target, target);
  }

  @UiThread
  public TimeLineTopicItemView_ViewBinding(TimeLineTopicItemView target, View source) {
    this.target = target;

    target.followerCount = Utils.findRequiredViewAsType(source, R.id.follower_count, "field 'followerCount'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", MaterialButton.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", LinearLayout.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    TimeLineTopicItemView target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the target keeps no reference to its child views.
    target.followerCount = null;
    target.title = null;
    target.follow = null;
    target.image = null;
    target.item_view = null;
    target.close = null;
    target.card = null;
  }
}
