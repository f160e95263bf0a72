/*
 * Assigns and clears the three view fields of LikedPersonListActivity by id. Unlike the item
 * binding, the one-argument constructor searches the window's decor view, so the content view must
 * already be set or the required lookups fail. unbind() nulls the fields and throws if called a
 * second time.
 */
package com.alvivan.kan.postdetail.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class LikedPersonListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), marking the bindings as cleared.
   */
  public LikedPersonListActivity target;

  @UiThread
  public LikedPersonListActivity_ViewBinding(LikedPersonListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikedPersonListActivity_ViewBinding(LikedPersonListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field container is filled from the liked_person_container id, so the field name and the
    // id differ.
    target.container = Utils.findRequiredViewAsType(source, R.id.liked_person_container, "field 'container'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikedPersonListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.container = null;
  }
}
