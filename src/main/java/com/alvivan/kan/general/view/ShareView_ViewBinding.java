/*
 * Binds the share button, its icon and its count label from a layout into a ShareView's fields,
 * and clears them again on unbind. The one-argument constructor searches the ShareView itself,
 * since it serves as its own root view. unbind may run only once; a second call throws.
 */
package com.alvivan.kan.general.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class ShareView_ViewBinding implements Unbinder {
  public ShareView target;

  @UiThread
  public ShareView_ViewBinding(ShareView target) {
    this(target, target);
  }

  @UiThread
  public ShareView_ViewBinding(ShareView target, View source) {
    this.target = target;

    target.butShare = Utils.findRequiredViewAsType(source, R.id.butShare, "field 'butShare'", LinearLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'imgShare'", ImageView.class);
    target.textShare = Utils.findRequiredViewAsType(source, R.id.share_count, "field 'textShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareView target = this.target;
    // Clearing target before the fields makes a repeated unbind fail loudly instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.butShare = null;
    target.imgShare = null;
    target.textShare = null;
  }
}
