/*
 * Connects the ten child views of a CommentFeedbackView to its public fields by id, and unbind
 * nulls them all again. The one-argument constructor searches inside the view itself, while the
 * two-argument form accepts another root. The field names in the message strings appear only in
 * the error that ButterKnife raises when a lookup fails.
 */
package com.alvivan.kan.general.view;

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

public class CommentFeedbackView_ViewBinding implements Unbinder {
  public CommentFeedbackView target;

  @UiThread
  public CommentFeedbackView_ViewBinding(CommentFeedbackView target) {
    this(target, target);
  }

  @UiThread
  public CommentFeedbackView_ViewBinding(CommentFeedbackView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // e.g. if R.id.more were not a MaterialButton.
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", CircleImageView.class);
    target.cmt_time = Utils.findRequiredViewAsType(source, R.id.cmt_time, "field 'cmt_time'", TextView.class);
    target.cmt_date = Utils.findRequiredViewAsType(source, R.id.cmt_date, "field 'cmt_date'", TextView.class);
    target.user_display_name = Utils.findRequiredViewAsType(source, R.id.user_display_name, "field 'user_display_name'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.comment_text = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'comment_text'", TextView.class);
    target.comment_pic = Utils.findRequiredViewAsType(source, R.id.comment_pic, "field 'comment_pic'", ImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", MaterialButton.class);
    target.blue_mark_icon = Utils.findRequiredViewAsType(source, R.id.blue_mark_icon, "field 'blue_mark_icon'", ImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before nulling the fields, so a repeated unbind hits the null check
    // and fails instead of passing silently.
    CommentFeedbackView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile = null;
    target.cmt_time = null;
    target.cmt_date = null;
    target.user_display_name = null;
    target.user_name = null;
    target.comment_text = null;
    target.comment_pic = null;
    target.more = null;
    target.blue_mark_icon = null;
    target.card = null;
  }
}
