/*
 * Fills try_again and title_view of an ErrorMessageShowView by id, and unbind clears them once.
 */
package com.alvivan.kan.general.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class ErrorMessageShowView_ViewBinding implements Unbinder {
  public ErrorMessageShowView target;

  @UiThread
  public ErrorMessageShowView_ViewBinding(ErrorMessageShowView target) {
    this(target, target);
  }

  @UiThread
  public ErrorMessageShowView_ViewBinding(ErrorMessageShowView target, View source) {
    this.target = target;

    target.try_again = Utils.findRequiredViewAsType(source, R.id.try_again, "field 'try_again'", MaterialButton.class);
    // The field title_view is looked up by R.id.title, so the layout id and the field name differ.
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title, "field 'title_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is taken and nulled before the fields, and a second unbind throws
    // IllegalStateException.
    ErrorMessageShowView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.try_again = null;
    target.title_view = null;
  }
}
