/*
 * Connects an AccountCreateStep screen to its layout. The constructor looks up each view by
 * resource id and stores it in the matching field of the target. For four of them (back, add,
 * birth_date, btn_continue) it also installs a click listener that calls the target's handler.
 * unbind reverses this by nulling the target's fields and detaching the listeners, and it may only
 * run once per binding.
 */
package com.alvivan.kan.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountCreateStep_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  public AccountCreateStep target;

  /**
   * Kept apart from target.back so unbind can still remove the listener after the target's fields
   * are nulled; the three view fields below serve the same purpose.
   */
  public View viewBack;

  public View viewAdd;

  public View viewBirthDate;

  public View viewContinue;

  @UiThread
  public AccountCreateStep_ViewBinding(AccountCreateStep target) {
    // Uses the activity window's decor view as the search root, so this form only finds the views
    // once the target's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCreateStep_ViewBinding(final AccountCreateStep target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not an ImageView; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // skip only gets its field filled; no listener is attached to it here.
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.genderGp = Utils.findRequiredViewAsType(source, R.id.genderGp, "field 'genderGp'", RadioGroup.class);
    target.radioM = Utils.findRequiredViewAsType(source, R.id.radioM, "field 'radioM'", RadioButton.class);
    target.radioF = Utils.findRequiredViewAsType(source, R.id.radioF, "field 'radioF'", RadioButton.class);
    target.profile_layout = Utils.findRequiredViewAsType(source, R.id.profile_layout, "field 'profile_layout'", RelativeLayout.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onAddClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", CircleImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.birth_date, "field 'birth_date' and method 'onBirthdayClick'");
    target.birth_date = Utils.castView(view, R.id.birth_date, "field 'birth_date'", TextView.class);
    viewBirthDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'onContinueClick'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", MaterialButton.class);
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountCreateStep target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled before anything else is cleared, so a second call fails the check
    // above and throws IllegalStateException instead of touching the views again.
    this.target = null;

    target.back = null;
    target.skip = null;
    target.title = null;
    target.genderGp = null;
    target.radioM = null;
    target.radioF = null;
    target.profile_layout = null;
    target.profile = null;
    target.add = null;
    target.txt_name = null;
    target.birth_date = null;
    target.desc = null;
    target.btn_continue = null;

    // Listeners are removed through the saved views because the target's fields were just nulled;
    // this also drops each anonymous listener's reference to target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBirthDate.setOnClickListener(null);
    viewBirthDate = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;
  }
}
