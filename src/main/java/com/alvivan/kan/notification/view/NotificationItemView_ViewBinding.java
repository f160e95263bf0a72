/*
 * Binds the nine child views of a NotificationItemView into its public fields by id and clears
 * them again on unbind. The one-argument constructor searches inside the view itself, matching how
 * onFinishInflate binds after inflation. unbind may run only once: afterwards every field is null
 * and a second call throws.
 */
package com.alvivan.kan.notification.view;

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

public class NotificationItemView_ViewBinding implements Unbinder {
  public NotificationItemView target;

  @UiThread
  public NotificationItemView_ViewBinding(NotificationItemView target) {
    // The item view is both target and search root, because its children are looked up inside
    // itself.
    this(target, target);
  }

  @UiThread
  public NotificationItemView_ViewBinding(NotificationItemView target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, fails with a message
    // naming the field, so the layout must declare all nine ids with matching types.
    target.userProfile = Utils.findRequiredViewAsType(source, R.id.user_profile, "field 'userProfile'", CircleImageView.class);
    target.notiImage = Utils.findRequiredViewAsType(source, R.id.noti_image, "field 'notiImage'", ImageView.class);
    target.notiDesc = Utils.findRequiredViewAsType(source, R.id.noti_desc, "field 'notiDesc'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.postContent = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'postContent'", TextView.class);
    target.postTime = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'postTime'", TextView.class);
    target.postDate = Utils.findRequiredViewAsType(source, R.id.post_date, "field 'postDate'", TextView.class);
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", LinearLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationItemView target = this.target;
    // target doubles as the bound flag, and clearing it first makes a repeated unbind throw
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view no longer references its children, and a later bindData would fail at
    // its first field access, on more.
    target.userProfile = null;
    target.notiImage = null;
    target.notiDesc = null;
    target.more = null;
    target.postContent = null;
    target.postTime = null;
    target.postDate = null;
    target.item_layout = null;
    target.card = null;
  }
}
