/*
 * Attaches and detaches the CommentFeedbackView of a PostCommentVH. The constructor requires the
 * source to hold a view of that type with the feedback_view id and stores it on the holder. unbind
 * clears the holder field.
 */
package com.alvivan.kan.postdetail.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;
import com.alvivan.kan.general.view.CommentFeedbackView;

public class PostCommentVH_ViewBinding implements Unbinder {
  public PostCommentVH target;

  @UiThread
  public PostCommentVH_ViewBinding(PostCommentVH target, View source) {
    this.target = target;

    target.commentItemView = Utils.findRequiredViewAsType(source, R.id.feedback_view, "field 'commentItemView'", CommentFeedbackView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCommentVH target = this.target;
    // Throws on a repeated unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentItemView = null;
  }
}
