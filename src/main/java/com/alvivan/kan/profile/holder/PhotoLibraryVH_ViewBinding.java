/*
 * Connects a PhotoLibraryVH to its layout. The constructor stores the image view and the
 * RelativeLayout with the id item in the holder's fields, and unbind sets both back to null.
 */
package com.alvivan.kan.profile.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class PhotoLibraryVH_ViewBinding implements Unbinder {
  public PhotoLibraryVH target;

  @UiThread
  public PhotoLibraryVH_ViewBinding(PhotoLibraryVH target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoLibraryVH target = this.target;
    // Unbind can run only once; if target is already null, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.item = null;
  }
}
