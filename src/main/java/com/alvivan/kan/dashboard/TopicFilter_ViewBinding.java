/*
 * Binds TopicFilter's title, toolbar, list, input box and submit button by id and routes submit
 * clicks to onSubmitClick. With one argument it searches the window's decor view, and the
 * ButterKnife Utils lookups throw if a required view is missing or has another type. unbind nulls
 * the target first, so a second call throws, then clears every bound field and the button's
 * listener.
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
import com.alvivan.kan.R;

public class TopicFilter_ViewBinding implements Unbinder {
  public TopicFilter target;

  public View submitView;

  @UiThread
  public TopicFilter_ViewBinding(TopicFilter target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicFilter_ViewBinding(final TopicFilter target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RecyclerView.class);
    target.input_box = Utils.findRequiredViewAsType(source, R.id.input_box, "field 'input_box'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmitClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", MaterialButton.class);
    submitView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables, which
    // keeps a quick double tap from calling onSubmitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.container = null;
    target.input_box = null;
    target.submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
