/*
 * Fills and clears the four image fields of PhotoFour by id. The one-argument constructor searches
 * the target's own view tree, and Utils.findRequiredViewAsType throws if any id is missing or not
 * an ImageView. unbind nulls all four fields and may be called only once; a second call throws
 * IllegalStateException.
 */
package com.alvivan.kan.post.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class PhotoFour_ViewBinding implements Unbinder {

  public PhotoFour target;

  @UiThread
  public PhotoFour_ViewBinding(PhotoFour target) {
    this(target, target);
  }

  @UiThread
  public PhotoFour_ViewBinding(PhotoFour target, View source) {
    this.target = target;

    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFour target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here is what makes a second unbind fail the check above.
    this.target = null;

    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
  }
}
