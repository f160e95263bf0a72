/*
 * Binds NdmErrorView's image, title, description and retry button to its fields and clears them in
 * unbind, which may run only once.
 */
package com.alvivan.kan.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class NdmErrorView_ViewBinding implements Unbinder {
  public NdmErrorView target;

  @UiThread
  public NdmErrorView_ViewBinding(NdmErrorView target) {
    // Uses the view itself as the root to search, for a view that binds its own children.
    this(target, target);
  }

  @UiThread
  public NdmErrorView_ViewBinding(NdmErrorView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.try_again = Utils.findRequiredViewAsType(source, R.id.try_again, "field 'try_again'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NdmErrorView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.desc = null;
    target.try_again = null;
  }
}
