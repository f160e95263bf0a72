/*
 * Links a VersionUpdateDialog's button, name, description and title fields to views under a given
 * root, and routes button taps to onGotItClick. The button view is kept in gotItView, so unbind
 * can detach its click listener as well as null the four fields. unbind may run only once.
 */
package com.alvivan.kan.help;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class VersionUpdateDialog_ViewBinding implements Unbinder {
  public VersionUpdateDialog target;

  public View gotItView;

  @UiThread
  public VersionUpdateDialog_ViewBinding(final VersionUpdateDialog target, View source) {
    this.target = target;

    View view;
    // The button is looked up once as a plain view, and that same reference serves the cast, the
    // click listener and the later removal in unbind.
    view = Utils.findRequiredView(source, R.id.got_it, "field 'got_it' and method 'onGotItClick'");
    target.got_it = Utils.castView(view, R.id.got_it, "field 'got_it'", MaterialButton.class);
    gotItView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls onGotItClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGotItClick();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.got_it = null;
    target.name = null;
    target.desc = null;
    target.title = null;

    gotItView.setOnClickListener(null);
    gotItView = null;
  }
}
