/*
 * Fills the three view fields of NdmCopyrightViewHolder from the row's view and sets them back to
 * null on unbind.
 */
package com.alvivan.kan.privacypolicy.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class NdmCopyrightViewHolder_ViewBinding implements Unbinder {
  public NdmCopyrightViewHolder target;

  /**
   * Only the view-taking constructor exists, so the row's own item view is always the search root.
   */
  @UiThread
  public NdmCopyrightViewHolder_ViewBinding(NdmCopyrightViewHolder target, View source) {
    this.target = target;

    target.ndm = Utils.findRequiredViewAsType(source, R.id.ndm, "field 'ndm'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.holder = Utils.findRequiredViewAsType(source, R.id.holder, "field 'holder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NdmCopyrightViewHolder target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ndm = null;
    target.name = null;
    target.holder = null;
  }
}
