/*
 * Connects a CreatePostViewHolder to its layout. The constructor finds the image, text and card
 * views in source by id and stores them in the holder's fields, and unbind clears those fields
 * again.
 */
package com.alvivan.kan.post.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class CreatePostViewHolder_ViewBinding implements Unbinder {
  public CreatePostViewHolder target;

  @UiThread
  public CreatePostViewHolder_ViewBinding(CreatePostViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in its message, when source lacks the id or
    // the view is of another type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePostViewHolder target = this.target;
    // Bindings can be cleared only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.text = null;
    target.card = null;
  }
}
