/*
 * Fills and clears the view fields of a UserSummeriazedItemView. The constructor looks up each
 * required child by id inside a source view and stores it in the matching public field. unbind
 * sets them all back to null and drops its own reference, so a binding can be cleared only once.
 */
package com.alvivan.kan.dashboard.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserSummeriazedItemView_ViewBinding implements Unbinder {
  public UserSummeriazedItemView target;

  /**
   * Uses the target itself as the source, so the ids are searched among the view's own children.
   */
  @UiThread
  public UserSummeriazedItemView_ViewBinding(UserSummeriazedItemView target) {
    this(target, target);
  }

  @UiThread
  public UserSummeriazedItemView_ViewBinding(UserSummeriazedItemView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all sixteen ids with the listed types.
    target.postCount = Utils.findRequiredViewAsType(source, R.id.postCount, "field 'postCount'", TextView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'likeCount'", TextView.class);
    target.shareCount = Utils.findRequiredViewAsType(source, R.id.shareCount, "field 'shareCount'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCount'", TextView.class);
    target.postDesc = Utils.findRequiredViewAsType(source, R.id.postDesc, "field 'postDesc'", TextView.class);
    target.likeDesc = Utils.findRequiredViewAsType(source, R.id.likeDesc, "field 'likeDesc'", TextView.class);
    target.shareDesc = Utils.findRequiredViewAsType(source, R.id.shareDesc, "field 'shareDesc'", TextView.class);
    target.commentDesc = Utils.findRequiredViewAsType(source, R.id.commentDesc, "field 'commentDesc'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.user_display_name = Utils.findRequiredViewAsType(source, R.id.user_display_name, "field 'user_display_name'", TextView.class);
    target.joinedDate = Utils.findRequiredViewAsType(source, R.id.joined_date, "field 'joinedDate'", TextView.class);
    target.lastUsedDate = Utils.findRequiredViewAsType(source, R.id.last_used_date, "field 'lastUsedDate'", TextView.class);
    // Both user_profile and loginImage must be CircleImageView, not just any ImageView.
    target.user_profile = Utils.findRequiredViewAsType(source, R.id.user_profile, "field 'user_profile'", CircleImageView.class);
    target.loginImage = Utils.findRequiredViewAsType(source, R.id.login_image, "field 'loginImage'", CircleImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.blacklistIcon = Utils.findRequiredViewAsType(source, R.id.black_list_icon, "field 'blacklistIcon'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserSummeriazedItemView target = this.target;
    // A second unbind finds the reference already null and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the fields are nulled, any later bind call on the target would hit null fields and
    // fail.
    target.postCount = null;
    target.likeCount = null;
    target.shareCount = null;
    target.commentCount = null;
    target.postDesc = null;
    target.likeDesc = null;
    target.shareDesc = null;
    target.commentDesc = null;
    target.username = null;
    target.user_display_name = null;
    target.joinedDate = null;
    target.lastUsedDate = null;
    target.user_profile = null;
    target.loginImage = null;
    target.more = null;
    target.blacklistIcon = null;
  }
}
