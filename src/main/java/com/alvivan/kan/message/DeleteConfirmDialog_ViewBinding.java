/*
 * Connects DeleteConfirmDialog to its inflated layout. It finds the two buttons and two text views
 * by id, stores them in the dialog's fields and sends button clicks to onNoClick and onYesClick.
 * unbind undoes this once by clearing the fields and listeners; a second call throws.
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

public class DeleteConfirmDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  public DeleteConfirmDialog target;

  /**
   * The two button views are kept so unbind can remove the click listener from the same views it
   * was set on.
   */
  public View viewNo;

  public View viewYes;

  @UiThread
  public DeleteConfirmDialog_ViewBinding(DeleteConfirmDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.no, "field 'no' and method 'onNoClick'");
    target.no = Utils.castView(view, R.id.no, "field 'no'", MaterialButton.class);
    viewNo = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onYesClick'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", MaterialButton.class);
    viewYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClick();
      }
    });
    // findRequiredViewAsType finds and casts in one step, and fails if the view is missing or of
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteConfirmDialog target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no = null;
    target.yes = null;
    target.title = null;
    target.desc = null;

    // Listeners are detached before the view references are dropped.
    viewNo.setOnClickListener(null);
    viewNo = null;
    viewYes.setOnClickListener(null);
    viewYes = null;
  }
}
