/*
 * Links ExitConfirmFragment to its layout. It looks up the exit and continue buttons and the title
 * and description views by id, assigns them to the fragment's fields and forwards clicks to
 * onExitClick and onContinueClick. unbind clears those fields and listeners and may run only once
 * per binding.
 */
package com.alvivan.kan.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class ExitConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  public ExitConfirmFragment target;

  /**
   * The two button views are kept so unbind can detach the listener from exactly the views it was
   * set on.
   */
  public View viewExit;

  public View viewContinueEdit;

  @UiThread
  public ExitConfirmFragment_ViewBinding(ExitConfirmFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onExitClick'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", MaterialButton.class);
    viewExit = view;
    // Debounced, so a second tap arriving before the first is released is ignored and onExitClick
    // runs once for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_edit, "field 'continue_edit' and method 'onContinueClick'");
    target.continue_edit = Utils.castView(view, R.id.continue_edit, "field 'continue_edit'", MaterialButton.class);
    viewContinueEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    // Finds and casts in one step, failing if the view is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitConfirmFragment target = this.target;
    // Calling unbind again after the bindings are cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exit = null;
    target.continue_edit = null;
    target.title = null;
    target.desc = null;

    viewExit.setOnClickListener(null);
    viewExit = null;
    viewContinueEdit.setOnClickListener(null);
    viewContinueEdit = null;
  }
}
