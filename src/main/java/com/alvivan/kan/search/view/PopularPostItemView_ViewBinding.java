/*
 * Connects each view of a popular-post item to the matching public field of its target by resource
 * ID, and clears those fields again on unbind. The constructors do all the lookups at once. unbind
 * may succeed only once, because it nulls target and a second call finds it null and throws.
 */
package com.alvivan.kan.search.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PopularPostItemView_ViewBinding implements Unbinder {
  /**
   * Holds the view while bound. unbind sets it to null, and a null value means the bindings are
   * already cleared.
   */
  public PopularPostItemView target;

  @UiThread
  public PopularPostItemView_ViewBinding(PopularPostItemView target) {
    // With one argument, the views are searched inside the target itself, which matches
    // ButterKnife.bind(this, this) in the view class.
    this(target, target);
  }

  @UiThread
  public PopularPostItemView_ViewBinding(PopularPostItemView target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from source or the view cannot be cast to the
    // requested type. The quoted field name is there to identify the failing field in that
    // exception.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.news_photo = Utils.findRequiredViewAsType(source, R.id.news_photo, "field 'news_photo'", ImageView.class);
    target.text_only_content = Utils.findRequiredViewAsType(source, R.id.text_only_content, "field 'text_only_content'", TextView.class);
    target.user_layout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", LinearLayout.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", CircleImageView.class);
    target.user_display_name = Utils.findRequiredViewAsType(source, R.id.user_display_name, "field 'user_display_name'", TextView.class);
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    target.social_section = Utils.findRequiredViewAsType(source, R.id.social_section, "field 'social_section'", LinearLayout.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.like_count = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'like_count'", TextView.class);
    target.comment_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'comment_count'", TextView.class);
    target.share_count = Utils.findRequiredViewAsType(source, R.id.share_count, "field 'share_count'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.blue_mark_icon = Utils.findRequiredViewAsType(source, R.id.blue_mark_icon, "field 'blue_mark_icon'", ImageView.class);
    target.photo_card = Utils.findRequiredViewAsType(source, R.id.photo_card, "field 'photo_card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference to a local variable first, so the field can be nulled and the views can
    // still be cleared through the local.
    PopularPostItemView target = this.target;
    // A repeated unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled, so the target stops referring to the views it was bound to.
    target.card = null;
    target.news_photo = null;
    target.text_only_content = null;
    target.user_layout = null;
    target.profile = null;
    target.user_display_name = null;
    target.text_content = null;
    target.social_section = null;
    target.like = null;
    target.comment = null;
    target.share = null;
    target.like_count = null;
    target.comment_count = null;
    target.share_count = null;
    target.date = null;
    target.blue_mark_icon = null;
    target.photo_card = null;
  }
}
