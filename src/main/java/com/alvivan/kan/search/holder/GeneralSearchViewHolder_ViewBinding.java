/*
 * Connects a GeneralSearchViewHolder to its layout. The constructor looks up the view with id list
 * in source and stores it in the holder's list field, and unbind clears that link.
 */
package com.alvivan.kan.search.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class GeneralSearchViewHolder_ViewBinding implements Unbinder {
  public GeneralSearchViewHolder target;

  @UiThread
  public GeneralSearchViewHolder_ViewBinding(GeneralSearchViewHolder target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralSearchViewHolder target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
