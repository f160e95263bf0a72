/*
 * Wires CreatePost's view fields and click handlers to the inflated layout. The constructor looks
 * up each required view by id, casts it and assigns it to the activity's public field, and routes
 * cancel and create_post clicks to OnCancelClick and onCreateClick through debouncing listeners.
 * unbind undoes this by clearing the fields and listeners, and it may run only once.
 */
package com.alvivan.kan.createpost;

import android.view.View;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class CreatePost_ViewBinding implements Unbinder {
  public CreatePost target;

  public View cancelView;

  public View createPostView;

  @UiThread
  public CreatePost_ViewBinding(CreatePost target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePost_ViewBinding(final CreatePost target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'OnCancelClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", MaterialButton.class);
    // Kept so unbind can remove the click listener later.
    cancelView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_post, "field 'createPost' and method 'onCreateClick'");
    target.createPost = Utils.castView(view, R.id.create_post, "field 'createPost'", MaterialButton.class);
    createPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
    target.postContent = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'postContent'", TextInputEditText.class);
    target.photoList = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'photoList'", RecyclerView.class);
    target.cameraBtn = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraBtn'", MaterialButton.class);
    target.galleryBtn = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'galleryBtn'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePost target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.createPost = null;
    target.toolbar = null;
    target.userImage = null;
    target.postContent = null;
    target.photoList = null;
    target.cameraBtn = null;
    target.galleryBtn = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    createPostView.setOnClickListener(null);
    createPostView = null;
  }
}
