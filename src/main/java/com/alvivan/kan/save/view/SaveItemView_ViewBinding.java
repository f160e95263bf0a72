/*
 * Fills SaveItemView's six annotated fields from its inflated layout and clears them on unbind.
 * ButterKnife finds this class by name when SaveItemView calls ButterKnife.bind in
 * onFinishInflate, and uses the constructor that takes a source view.
 */
package com.alvivan.kan.save.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class SaveItemView_ViewBinding implements Unbinder {
  public SaveItemView target;

  @UiThread
  public SaveItemView_ViewBinding(SaveItemView target) {
    // Searches the view's own children.
    this(target, target);
  }

  @UiThread
  public SaveItemView_ViewBinding(SaveItemView target, View source) {
    this.target = target;

    // Throws if R.id.saved_image is absent or not an ImageView; the lookups below throw in the
    // same way for their ids and types.
    target.savedIMG = Utils.findRequiredViewAsType(source, R.id.saved_image, "field 'savedIMG'", ImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.savedTitle = Utils.findRequiredViewAsType(source, R.id.saved_title, "field 'savedTitle'", TextView.class);
    target.collectionName = Utils.findRequiredViewAsType(source, R.id.collection_name, "field 'collectionName'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", MaterialButton.class);
    // The card gets the open-post click listener in SaveItemView.bind.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveItemView target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops every reference the view holds to its children.
    target.savedIMG = null;
    target.author = null;
    target.savedTitle = null;
    target.collectionName = null;
    target.more = null;
    target.card = null;
  }
}
