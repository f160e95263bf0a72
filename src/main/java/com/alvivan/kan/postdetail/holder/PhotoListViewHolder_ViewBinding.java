/*
 * Attaches and detaches the views of a PhotoListViewHolder. The constructor finds the required
 * ImageView and TextView in the source view by id and assigns them to the holder's fields. unbind
 * nulls those fields so the holder stops referencing them.
 */
package com.alvivan.kan.postdetail.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class PhotoListViewHolder_ViewBinding implements Unbinder {
  public PhotoListViewHolder target;

  @UiThread
  public PhotoListViewHolder_ViewBinding(PhotoListViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.post_txt = Utils.findRequiredViewAsType(source, R.id.post_txt, "field 'post_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoListViewHolder target = this.target;
    // Calling unbind twice throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.post_txt = null;
  }
}
