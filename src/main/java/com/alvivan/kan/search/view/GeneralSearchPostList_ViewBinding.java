/*
 * Connects GeneralSearchPostList's four view fields to the children with matching ids, and clears
 * them again on unbind. The constructor looks up each view under the source and casts it, throwing
 * at once if one is missing or has the wrong type. unbind can succeed only once; afterwards the
 * fields are null.
 */
package com.alvivan.kan.search.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class GeneralSearchPostList_ViewBinding implements Unbinder {
  public GeneralSearchPostList target;

  @UiThread
  public GeneralSearchPostList_ViewBinding(GeneralSearchPostList target) {
    // With no separate source, the view's own children are searched.
    this(target, target);
  }

  @UiThread
  public GeneralSearchPostList_ViewBinding(GeneralSearchPostList target, View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.post_list = Utils.findRequiredViewAsType(source, R.id.post_list, "field 'post_list'", RecyclerView.class);
    target.search_post = Utils.findRequiredViewAsType(source, R.id.search_post, "field 'search_post'", MaterialButton.class);
    target.holder_layout = Utils.findRequiredViewAsType(source, R.id.holder_layout, "field 'holder_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralSearchPostList target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.post_list = null;
    target.search_post = null;
    target.holder_layout = null;
  }
}
