/*
 * Binds CreateTopic's views by id onto its public fields and wires the continue button and the
 * add-image text to onContinueClick and onEditClick through debouncing click listeners. The
 * one-argument constructor searches the activity's decor view. unbind reverses this work and may
 * run only once; a second call throws IllegalStateException because target is cleared on the
 * first.
 */
package com.alvivan.kan.dashboard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateTopic_ViewBinding implements Unbinder {
  public CreateTopic target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners after the activity
   * fields have been nulled.
   */
  public View btnContinueView;
  public View editProfileView;

  @UiThread
  public CreateTopic_ViewBinding(CreateTopic target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTopic_ViewBinding(final CreateTopic target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'onContinueClick'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", MaterialButton.class);
    btnContinueView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap starts
    // only one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_profile, "field 'edit_profile' and method 'onEditClick'");
    target.edit_profile = Utils.castView(view, R.id.edit_profile, "field 'edit_profile'", TextView.class);
    editProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    target.t_name = Utils.findRequiredViewAsType(source, R.id.t_name, "field 't_name'", TextView.class);
    target.v_name = Utils.findRequiredViewAsType(source, R.id.v_name, "field 'v_name'", EditText.class);
    target.t_name_mm = Utils.findRequiredViewAsType(source, R.id.t_name_mm, "field 't_name_mm'", TextView.class);
    target.v_name_mm = Utils.findRequiredViewAsType(source, R.id.v_name_mm, "field 'v_name_mm'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTopic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.btn_continue = null;
    target.profile = null;
    target.edit_profile = null;
    target.t_name = null;
    target.v_name = null;
    target.t_name_mm = null;
    target.v_name_mm = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    editProfileView.setOnClickListener(null);
    editProfileView = null;
  }
}
