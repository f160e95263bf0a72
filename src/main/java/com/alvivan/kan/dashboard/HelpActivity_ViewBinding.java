/*
 * Connects a HelpActivity's view fields to the views of its layout and routes clicks on the create
 * button to onCreateClick through a DebouncingOnClickListener. The constructor finds each view by
 * id. unbind later nulls every field and removes the click listener, so the views can be released.
 */
package com.alvivan.kan.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvivan.kan.R;

public class HelpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already cleared.
   */
  public HelpActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the create button.
   */
  public View createView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Uses the window's decor view as the root when searching for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change shows up at bind time.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.create, "field 'create' and method 'onCreateClick'");
    target.create = Utils.castView(view, R.id.create, "field 'create'", MaterialButton.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateClick();
      }
    });
    target.v_des = Utils.findRequiredViewAsType(source, R.id.v_des, "field 'v_des'", TextInputEditText.class);
    target.v_name = Utils.findRequiredViewAsType(source, R.id.v_name, "field 'v_name'", TextInputEditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.create = null;
    target.v_des = null;
    target.v_name = null;
    target.title = null;
    target.toolbar = null;
    target.title_layout = null;

    createView.setOnClickListener(null);
    createView = null;
  }
}
