/*
 * Looks up the three child views of a CommentDisableView by id, assigns them to its fields, and
 * clears them again on unbind. ButterKnife.bind(this) in the view reaches this class through its
 * name.
 */
package com.alvivan.kan.general.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class CommentDisableView_ViewBinding implements Unbinder {
  public CommentDisableView target;

  @UiThread
  public CommentDisableView_ViewBinding(CommentDisableView target) {
    // The view itself is used as the search root, so the ids must be in its own inflated
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public CommentDisableView_ViewBinding(CommentDisableView target, View source) {
    this.target = target;

    target.lock = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lock'", ImageView.class);
    target.no_post_desc = Utils.findRequiredViewAsType(source, R.id.no_post_desc, "field 'no_post_desc'", TextView.class);
    target.no_post_title = Utils.findRequiredViewAsType(source, R.id.no_post_title, "field 'no_post_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDisableView target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lock = null;
    target.no_post_desc = null;
    target.no_post_title = null;
  }
}
