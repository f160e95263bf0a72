/*
 * Binds SaveContentFragment's close button, category list and title text from the inflated layout.
 * Close taps are routed to onCloseClick through a DebouncingOnClickListener, which drops taps that
 * follow too quickly. unbind nulls the fields and detaches that listener.
 */
package com.alvivan.kan.save;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class SaveContentFragment_ViewBinding implements Unbinder {
  public SaveContentFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  public View closeView;

  @UiThread
  public SaveContentFragment_ViewBinding(final SaveContentFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so it is fetched as a plain View and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", MaterialButton.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    target.saveCagetoryContainer = Utils.findRequiredViewAsType(source, R.id.save_category_container, "field 'saveCagetoryContainer'", RecyclerView.class);
    target.save_to = Utils.findRequiredViewAsType(source, R.id.save_to, "field 'save_to'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.saveCagetoryContainer = null;
    target.save_to = null;

    // Detaching the listener stops the button from holding a reference to the fragment after
    // unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
