/*
 * Links LoginFragment to its layout. It finds the Google and Facebook buttons and the SDK login
 * button by id, assigns them to the fragment's fields and sends clicks on the two custom buttons
 * to onGoogleLoginClick and onFacebookLoginClick. The SDK button gets no listener here, since the
 * fragment sets its click handling itself. unbind clears the three fields and both listeners and
 * may run only once.
 */
package com.alvivan.kan.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public LoginFragment target;

  /**
   * The two button views are kept so unbind can remove the click listeners from them.
   */
  public View viewGoogleLogin;

  public View viewFacebookLogin;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the Google button id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.google_login, "field 'google' and method 'onGoogleLoginClick'");
    target.google = Utils.castView(view, R.id.google_login, "field 'google'", MaterialButton.class);
    viewGoogleLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleLoginClick();
      }
    });
    // Must be present and of type LoginButton; it is found and cast in one step, and no listener
    // is attached here.
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", LoginButton.class);
    view = Utils.findRequiredView(source, R.id.facebok_login, "field 'facebook' and method 'onFacebookLoginClick'");
    target.facebook = Utils.castView(view, R.id.facebok_login, "field 'facebook'", MaterialButton.class);
    viewFacebookLogin = view;
    // Debounced, so a rapid second tap does not call onFacebookLoginClick twice.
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
    LoginFragment target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.google = null;
    target.loginButton = null;
    target.facebook = null;

    viewGoogleLogin.setOnClickListener(null);
    viewGoogleLogin = null;
    viewFacebookLogin.setOnClickListener(null);
    viewFacebookLogin = null;
  }
}
