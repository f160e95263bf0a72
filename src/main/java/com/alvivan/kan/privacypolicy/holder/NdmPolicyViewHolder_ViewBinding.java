/*
 * Binds NdmPolicyViewHolder's single statement text view from the row view and sets it back to
 * null on unbind.
 */
package com.alvivan.kan.privacypolicy.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class NdmPolicyViewHolder_ViewBinding implements Unbinder {
  public NdmPolicyViewHolder target;

  @UiThread
  public NdmPolicyViewHolder_ViewBinding(NdmPolicyViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the row layout has no statement TextView.
    target.statement = Utils.findRequiredViewAsType(source, R.id.statement, "field 'statement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NdmPolicyViewHolder target = this.target;
    // Calling unbind a second time throws, as the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statement = null;
  }
}
