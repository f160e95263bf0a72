/*
 * Connects GeneralSearchProfileList's four view fields to the children with matching ids, and
 * clears them on unbind. Each lookup under the source view casts to the field's type and throws at
 * once if the view is missing or has the wrong type. unbind can succeed only once; afterwards the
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

public class GeneralSearchProfileList_ViewBinding implements Unbinder {
  public GeneralSearchProfileList target;

  @UiThread
  public GeneralSearchProfileList_ViewBinding(GeneralSearchProfileList target) {
    // With no separate source, the view's own children are searched.
    this(target, target);
  }

  @UiThread
  public GeneralSearchProfileList_ViewBinding(GeneralSearchProfileList target, View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.profile_list = Utils.findRequiredViewAsType(source, R.id.profile_list, "field 'profile_list'", RecyclerView.class);
    // The view with id search_profile fills the field named search_post.
    target.search_post = Utils.findRequiredViewAsType(source, R.id.search_profile, "field 'search_post'", MaterialButton.class);
    target.holder_layout = Utils.findRequiredViewAsType(source, R.id.holder_layout, "field 'holder_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralSearchProfileList target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.profile_list = null;
    target.search_post = null;
    target.holder_layout = null;
  }
}
