/*
 * Connects a RecommendationSendForm's view fields, including both radio buttons and the choose_one
 * notice, to views found by id. Clicks on the create button go to onCreateClick through a
 * DebouncingOnClickListener. unbind reverses this by nulling each field and removing the listener,
 * and may run only once.
 */
package com.alvivan.kan.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.alvivan.kan.R;

public class RecommendationSendForm_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  public RecommendationSendForm target;

  /**
   * Held only so unbind can take the click listener back off the create button.
   */
  public View createView;

  @UiThread
  public RecommendationSendForm_ViewBinding(RecommendationSendForm target) {
    // Searches the activity's decor view, so the layout must already be set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendationSendForm_ViewBinding(final RecommendationSendForm target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The create view is fetched once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.create, "field 'create' and method 'onCreateClick'");
    target.create = Utils.castView(view, R.id.create, "field 'create'", MaterialButton.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateClick();
      }
    });
    // Each required lookup throws when the id is absent or the view has another type, so every one
    // of these ids must exist in the layout.
    target.r_title = Utils.findRequiredViewAsType(source, R.id.r_title, "field 'r_title'", TextInputEditText.class);
    target.r_desc = Utils.findRequiredViewAsType(source, R.id.r_desc, "field 'r_desc'", TextInputEditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.support = Utils.findRequiredViewAsType(source, R.id.support, "field 'support'", MaterialRadioButton.class);
    target.update_profile = Utils.findRequiredViewAsType(source, R.id.update_profile, "field 'update_profile'", MaterialRadioButton.class);
    target.choose_one = Utils.findRequiredViewAsType(source, R.id.choose_one, "field 'choose_one'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendationSendForm target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.create = null;
    target.r_title = null;
    target.r_desc = null;
    target.username = null;
    target.support = null;
    target.update_profile = null;
    target.choose_one = null;

    createView.setOnClickListener(null);
    createView = null;
  }
}
