/*
 * Connects an EditProfile activity to its layout. The constructor finds each required view by id,
 * casts it to the field's type and assigns it to the target. It also wires v_birthday and
 * update_profile to onBirthdayClick and onUpdateProfileClick. unbind later nulls every assigned
 * field, detaches both listeners and throws if called a second time.
 */
package com.alvivan.kan.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class EditProfile_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  public EditProfile target;

  /**
   * This field and the next one keep the two clickable views so unbind can remove their listeners
   * after the target's fields are nulled.
   */
  public View viewBirthday;

  public View viewUpdateProfile;

  @UiThread
  public EditProfile_ViewBinding(EditProfile target) {
    // Searches the activity window's decor view, so the content view must already be set, as
    // EditProfile.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfile_ViewBinding(final EditProfile target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.v_name, "field 'name'", EditText.class);
    // findRequiredView throws if v_birthday is missing from source, and castView throws if it is
    // not a TextView; the description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.v_birthday, "field 'birthday' and method 'onBirthdayClick'");
    target.birthday = Utils.castView(view, R.id.v_birthday, "field 'birthday'", TextView.class);
    viewBirthday = view;
    // Debounced, so two quick taps on the birthday field open the date picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    target.current_city = Utils.findRequiredViewAsType(source, R.id.v_current_city, "field 'current_city'", EditText.class);
    target.home_town = Utils.findRequiredViewAsType(source, R.id.v_home_town, "field 'home_town'", EditText.class);
    target.work = Utils.findRequiredViewAsType(source, R.id.v_work, "field 'work'", EditText.class);
    target.education = Utils.findRequiredViewAsType(source, R.id.v_education, "field 'education'", EditText.class);
    target.joined_date = Utils.findRequiredViewAsType(source, R.id.v_joined_date, "field 'joined_date'", TextView.class);
    target.biography = Utils.findRequiredViewAsType(source, R.id.biography, "field 'biography'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_profile, "field 'update_profile' and method 'onUpdateProfileClick'");
    target.update_profile = Utils.castView(view, R.id.update_profile, "field 'update_profile'", MaterialButton.class);
    viewUpdateProfile = view;
    // Guards onUpdateProfileClick the same way, so a rapid double tap sends one update request
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateProfileClick();
      }
    });
    // The label and gender views below are bound without listeners; EditProfile writes the labels'
    // text and reads or sets the radio buttons' checked state.
    target.t_name = Utils.findRequiredViewAsType(source, R.id.t_name, "field 't_name'", TextView.class);
    target.t_bio = Utils.findRequiredViewAsType(source, R.id.t_biography, "field 't_bio'", TextView.class);
    target.t_work = Utils.findRequiredViewAsType(source, R.id.t_work, "field 't_work'", TextView.class);
    target.t_education = Utils.findRequiredViewAsType(source, R.id.t_education, "field 't_education'", TextView.class);
    target.t_current_city = Utils.findRequiredViewAsType(source, R.id.t_current_city, "field 't_current_city'", TextView.class);
    target.t_home_town = Utils.findRequiredViewAsType(source, R.id.t_home_town, "field 't_home_town'", TextView.class);
    target.t_birthday = Utils.findRequiredViewAsType(source, R.id.t_birthday, "field 't_birthday'", TextView.class);
    target.t_joined_date = Utils.findRequiredViewAsType(source, R.id.t_joined_date, "field 't_joined_date'", TextView.class);
    target.genderGp = Utils.findRequiredViewAsType(source, R.id.genderGp, "field 'genderGp'", RadioGroup.class);
    target.radioM = Utils.findRequiredViewAsType(source, R.id.radioM, "field 'radioM'", RadioButton.class);
    target.radioF = Utils.findRequiredViewAsType(source, R.id.radioF, "field 'radioF'", RadioButton.class);
    target.t_gender = Utils.findRequiredViewAsType(source, R.id.t_gender, "field 't_gender'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any later unbind call fail the null check above instead of
    // running again.
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.name = null;
    target.birthday = null;
    target.current_city = null;
    target.home_town = null;
    target.work = null;
    target.education = null;
    target.joined_date = null;
    target.biography = null;
    target.update_profile = null;
    target.t_name = null;
    target.t_bio = null;
    target.t_work = null;
    target.t_education = null;
    target.t_current_city = null;
    target.t_home_town = null;
    target.t_birthday = null;
    target.t_joined_date = null;
    target.genderGp = null;
    target.radioM = null;
    target.radioF = null;
    target.t_gender = null;

    // Listeners are removed through the saved views, which also releases the anonymous listeners'
    // references to target.
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewUpdateProfile.setOnClickListener(null);
    viewUpdateProfile = null;
  }
}
