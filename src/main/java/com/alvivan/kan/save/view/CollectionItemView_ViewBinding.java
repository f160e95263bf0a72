/*
 * Fills CollectionItemView's annotated fields from its inflated children and clears them again on
 * unbind. ButterKnife.bind in the view finds this class by name and calls the two-argument
 * constructor.
 */
package com.alvivan.kan.save.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class CollectionItemView_ViewBinding implements Unbinder {
  public CollectionItemView target;

  @UiThread
  public CollectionItemView_ViewBinding(CollectionItemView target) {
    // The view searches its own children.
    this(target, target);
  }

  @UiThread
  public CollectionItemView_ViewBinding(CollectionItemView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so a layout mismatch fails at bind
    // time.
    target.collectionTitle = Utils.findRequiredViewAsType(source, R.id.collection_title, "field 'collectionTitle'", TextView.class);
    target.titleImage = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'titleImage'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionItemView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionTitle = null;
    target.titleImage = null;
    target.image = null;
  }
}
