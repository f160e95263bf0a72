/*
 * Attaches and detaches the header view of a PostDetailHeaderVH. The constructor requires the
 * post_header view in the source to be a PostDetailHeader and stores it on the holder. unbind sets
 * that field back to null.
 */
package com.alvivan.kan.postdetail.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;
import com.alvivan.kan.postdetail.view.PostDetailHeader;

public class PostDetailHeaderVH_ViewBinding implements Unbinder {
  public PostDetailHeaderVH target;

  @UiThread
  public PostDetailHeaderVH_ViewBinding(PostDetailHeaderVH target, View source) {
    this.target = target;

    target.post_header = Utils.findRequiredViewAsType(source, R.id.post_header, "field 'post_header'", PostDetailHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailHeaderVH target = this.target;
    // Rejects a second unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.post_header = null;
  }
}
