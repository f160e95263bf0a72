/*
 * Binds the activity's toolbar and photo fields to views found under a root view, which defaults
 * to the window's decor view, and nulls them again on unbind. findRequiredViewAsType fails at bind
 * time if a view with that id is missing or has another type.
 */
package com.alvivan.kan.photoviewer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;
import com.alvivan.kan.photoviewer.zoomImage.PhotoView;

public class CommentPhotoViewer_ViewBinding implements Unbinder {
  public CommentPhotoViewer target;

  @UiThread
  public CommentPhotoViewer_ViewBinding(CommentPhotoViewer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentPhotoViewer_ViewBinding(CommentPhotoViewer target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentPhotoViewer target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.photo = null;
  }
}
