/*
 * Connects LanguageConfig's annotated fields and click methods to its layout. The constructor
 * looks up each view by id, assigns it to the activity's field, and attaches debounced click
 * listeners that call onMyanmarClick and onEnglishClick. The two clickable views are kept in
 * fields so unbind can remove their listeners. unbind then nulls every reference and can run only
 * once.
 */
package com.alvivan.kan.language;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.alvivan.kan.R;

public class LanguageConfig_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as cleared.
   */
  public LanguageConfig target;

  /**
   * Kept only so unbind can detach the Myanmar button's listener.
   */
  public View view2131231133;

  public View view2131230957;

  @UiThread
  public LanguageConfig_ViewBinding(LanguageConfig target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageConfig_ViewBinding(final LanguageConfig target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the id is missing from the layout, so both the field and the
    // click method depend on this view existing.
    view = Utils.findRequiredView(source, R.id.myanmar, "field 'myanmar' and method 'onMyanmarClick'");
    target.myanmar = Utils.castView(view, R.id.myanmar, "field 'myanmar'", MaterialRadioButton.class);
    view2131231133 = view;
    // The debouncing listener ignores a second click that arrives before it re-enables itself, so
    // a double tap does not trigger two restarts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyanmarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.english, "field 'english' and method 'onEnglishClick'");
    target.english = Utils.castView(view, R.id.english, "field 'english'", MaterialRadioButton.class);
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnglishClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageConfig target = this.target;
    // A second unbind call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.myanmar = null;
    target.english = null;

    // Detaching the listeners stops them from holding a reference to the cleared activity.
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
  }
}
