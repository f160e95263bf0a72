/*
 * Wires a WebClientActivity's toolbar, toolbar title, web view, swipe-refresh container and
 * progress bar to the views in its layout, and releases those references on unbind. The
 * one-argument constructor searches from the activity window's decor view, so it must run after
 * the content view has been set.
 */
package com.alvivan.kan.general.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class WebClientActivity_ViewBinding implements Unbinder {
  public WebClientActivity target;

  @UiThread
  public WebClientActivity_ViewBinding(WebClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebClientActivity_ViewBinding(WebClientActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type. A layout that lacks
    // any of these five views therefore fails here, at bind time, rather than at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mywebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mywebview'", WebView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.awv_progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any second unbind call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.mywebview = null;
    target.swipe = null;
    target.progressBar = null;
  }
}
