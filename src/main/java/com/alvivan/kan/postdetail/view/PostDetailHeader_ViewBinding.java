/*
 * Assigns the twenty-eight view fields of PostDetailHeader from the views under a source, and
 * clears the same twenty-eight in unbind(). Each lookup uses findRequiredViewAsType, which fails
 * with the given field description when an id is absent or the view has another type. So the
 * layout must hold every listed id with a matching view class. The one-argument constructor
 * searches the header itself, and a second unbind() throws because the target is already null.
 */
package com.alvivan.kan.postdetail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.view.CommentView;
import com.alvivan.kan.general.view.LikeView;
import com.alvivan.kan.general.view.ShareView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostDetailHeader_ViewBinding implements Unbinder {
  /**
   * Held between construction and unbind(); null marks the bindings as cleared.
   */
  public PostDetailHeader target;

  @UiThread
  public PostDetailHeader_ViewBinding(PostDetailHeader target) {
    this(target, target);
  }

  @UiThread
  public PostDetailHeader_ViewBinding(PostDetailHeader target, View source) {
    this.target = target;

    target.blue_mark_icon = Utils.findRequiredViewAsType(source, R.id.blue_mark_icon, "field 'blue_mark_icon'", ImageView.class);
    // Several field names differ from their ids: user_photo fills profleImage, liked_person_count
    // fills like_count and messi_user_name fills messi_username.
    target.profleImage = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'profleImage'", CircleImageView.class);
    target.userDisplayName = Utils.findRequiredViewAsType(source, R.id.user_display_name, "field 'userDisplayName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", MaterialButton.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.postTime = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'postTime'", TextView.class);
    target.postDate = Utils.findRequiredViewAsType(source, R.id.post_date, "field 'postDate'", TextView.class);
    // The like, comment and share widgets are bound as their own view classes, so these ids must
    // resolve to those types and not just to plain views.
    target.likeView = Utils.findRequiredViewAsType(source, R.id.like_view, "field 'likeView'", LikeView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentView'", CommentView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareView'", ShareView.class);
    target.internet_error = Utils.findRequiredViewAsType(source, R.id.internet_error, "field 'internet_error'", MaterialButton.class);
    target.like_layout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'like_layout'", LinearLayout.class);
    target.like_count = Utils.findRequiredViewAsType(source, R.id.liked_person_count, "field 'like_count'", TextView.class);
    // This nested RecyclerView and photo_list below are bound like any other view; their adapters
    // are set elsewhere.
    target.liked_person_list = Utils.findRequiredViewAsType(source, R.id.liked_person_list, "field 'liked_person_list'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.action_layout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'action_layout'", CardView.class);
    target.photo_list = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'photo_list'", RecyclerView.class);
    // The mess card group has its own profile photo, name, user name, text and photo ids, separate
    // from the post author's views above.
    target.mess_card = Utils.findRequiredViewAsType(source, R.id.mess_card, "field 'mess_card'", CardView.class);
    target.messi_profile = Utils.findRequiredViewAsType(source, R.id.messi_profile, "field 'messi_profile'", CircleImageView.class);
    target.messi_name = Utils.findRequiredViewAsType(source, R.id.messi_name, "field 'messi_name'", TextView.class);
    target.messi_username = Utils.findRequiredViewAsType(source, R.id.messi_user_name, "field 'messi_username'", TextView.class);
    target.messi_text = Utils.findRequiredViewAsType(source, R.id.messi_text, "field 'messi_text'", TextView.class);
    target.messi_photo = Utils.findRequiredViewAsType(source, R.id.messi_photo, "field 'messi_photo'", ImageView.class);
    // The no-post card, lock icon, title and description are required as well, so the layout must
    // include them even when a post is shown.
    target.no_post_card = Utils.findRequiredViewAsType(source, R.id.no_post_card, "field 'no_post_card'", CardView.class);
    target.lock = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lock'", ImageView.class);
    target.no_post_desc = Utils.findRequiredViewAsType(source, R.id.no_post_desc, "field 'no_post_desc'", TextView.class);
    target.no_post_title = Utils.findRequiredViewAsType(source, R.id.no_post_title, "field 'no_post_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the checks and the nulling
    // below work on the same header.
    PostDetailHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the header's references to its child views; reading them after
    // unbind() gives null.
    target.blue_mark_icon = null;
    target.profleImage = null;
    target.userDisplayName = null;
    target.userName = null;
    target.more = null;
    target.textContent = null;
    target.postTime = null;
    target.postDate = null;
    target.likeView = null;
    target.commentView = null;
    target.shareView = null;
    target.internet_error = null;
    target.like_layout = null;
    target.like_count = null;
    target.liked_person_list = null;
    target.progress = null;
    target.action_layout = null;
    target.photo_list = null;
    target.mess_card = null;
    target.messi_profile = null;
    target.messi_name = null;
    target.messi_username = null;
    target.messi_text = null;
    target.messi_photo = null;
    target.no_post_card = null;
    target.lock = null;
    target.no_post_desc = null;
    target.no_post_title = null;
  }
}
