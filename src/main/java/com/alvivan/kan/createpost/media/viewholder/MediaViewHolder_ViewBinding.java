/*
 * Finds the photos_list LinearLayout under a source view and stores it in a MediaViewHolder's
 * photoList. unbind clears that field once and throws if it is called again.
 */
package com.alvivan.kan.createpost.media.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class MediaViewHolder_ViewBinding implements Unbinder {
  public MediaViewHolder target;

  @UiThread
  public MediaViewHolder_ViewBinding(MediaViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a LinearLayout.
    target.photoList = Utils.findRequiredViewAsType(source, R.id.photos_list, "field 'photoList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoList = null;
  }
}
