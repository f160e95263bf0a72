/*
 * Assigns butComment and comment_count of a CommentView from their ids, throwing if either is
 * missing or of another type; unbind resets both to null.
 */
package com.alvivan.kan.general.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class CommentView_ViewBinding implements Unbinder {
  public CommentView target;

  @UiThread
  public CommentView_ViewBinding(CommentView target) {
    // Passing target twice makes the view its own lookup root.
    this(target, target);
  }

  @UiThread
  public CommentView_ViewBinding(CommentView target, View source) {
    this.target = target;

    target.butComment = Utils.findRequiredViewAsType(source, R.id.butComment, "field 'butComment'", LinearLayout.class);
    target.comment_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'comment_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentView target = this.target;
    // Guards against a second unbind: target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.butComment = null;
    target.comment_count = null;
  }
}
