/*
 * Binds the login screen's views into AlertActivity fields and routes taps on the Google and
 * Facebook buttons to its click methods; unbind reverses both. Views are looked up under the given
 * source view, which defaults to the window's decor view. The two clickable views are kept here
 * only so their listeners can be removed. A second call to unbind throws IllegalStateException
 * because target is cleared first.
 */
package com.alvivan.kan.alert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class AlertActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here means the bindings are already
   * cleared.
   */
  public AlertActivity target;

  public View googleLoginView;

  public View facebookLoginView;

  @UiThread
  public AlertActivity_ViewBinding(AlertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertActivity_ViewBinding(final AlertActivity target, View source) {
    this.target = target;

    View view;
    target.actionText = Utils.findRequiredViewAsType(source, R.id.action_text, "field 'actionText'", TextView.class);
    target.ndm = Utils.findRequiredViewAsType(source, R.id.ndm, "field 'ndm'", ImageView.class);
    // findRequiredView throws if the id is absent, and its message names the field and method.
    // castView then narrows the same view to MaterialButton.
    view = Utils.findRequiredView(source, R.id.google_login, "field 'google' and method 'onGoogleLoginClick'");
    target.google = Utils.castView(view, R.id.google_login, "field 'google'", MaterialButton.class);
    googleLoginView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is pending, so a
    // double tap starts one sign-in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleLoginClick();
      }
    });
    // The hidden Facebook LoginButton is bound without a listener; AlertActivity registers its
    // callback and triggers it through onFacebookLoginClick.
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", LoginButton.class);
    view = Utils.findRequiredView(source, R.id.facebok_login, "field 'facebook' and method 'onFacebookLoginClick'");
    target.facebook = Utils.castView(view, R.id.facebok_login, "field 'facebook'", MaterialButton.class);
    facebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookLoginClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionText = null;
    target.ndm = null;
    target.google = null;
    target.loginButton = null;
    target.facebook = null;

    // Removing the listeners drops their references to target, together with the field values
    // cleared above.
    googleLoginView.setOnClickListener(null);
    googleLoginView = null;
    facebookLoginView.setOnClickListener(null);
    facebookLoginView = null;
  }
}
