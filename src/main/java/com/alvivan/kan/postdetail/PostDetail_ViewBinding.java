/*
 * Binds the post detail screen's views to fields of a PostDetail and clears them again. The
 * one-argument constructor uses the window's decor view as the lookup root and hands off to the
 * two-argument constructor, which fills each field by a required lookup by id and type. unbind
 * first drops the target reference and then nulls every bound field.
 */
package com.alvivan.kan.postdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;
import com.alvivan.kan.general.view.CommentDisableView;
import com.alvivan.kan.general.view.FeedbackReplyView;

public class PostDetail_ViewBinding implements Unbinder {
  public PostDetail target;

  @UiThread
  public PostDetail_ViewBinding(PostDetail target) {
    // The decor view is the root for every lookup, so each id must be somewhere in the window's
    // content, and the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetail_ViewBinding(PostDetail target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes Utils throw instead of
    // leaving the field null, and the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RecyclerView.class);
    target.replyView = Utils.findRequiredViewAsType(source, R.id.feedback_reply_view, "field 'replyView'", FeedbackReplyView.class);
    target.disable_comment_view = Utils.findRequiredViewAsType(source, R.id.disable_comment_view, "field 'disable_comment_view'", CommentDisableView.class);
    target.no_post_card = Utils.findRequiredViewAsType(source, R.id.no_post_card, "field 'no_post_card'", LinearLayout.class);
    target.no_post_desc = Utils.findRequiredViewAsType(source, R.id.no_post_desc, "field 'no_post_desc'", TextView.class);
    target.no_post_title = Utils.findRequiredViewAsType(source, R.id.no_post_title, "field 'no_post_title'", TextView.class);
    target.lock = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lock'", ImageView.class);
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetail target = this.target;
    // A null target means the bindings were already cleared, so a second call to unbind fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.container = null;
    target.replyView = null;
    target.disable_comment_view = null;
    target.no_post_card = null;
    target.no_post_desc = null;
    target.no_post_title = null;
    target.lock = null;
    target.loading_view = null;
  }
}
