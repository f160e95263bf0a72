/*
 * Connects MoreActionFragment to its inflated layout. The constructor finds each of the eight
 * action buttons by id, stores it in the fragment's matching field and attaches a click listener
 * that calls the matching handler. Each view is also kept in a field of its own so unbind can
 * remove its listener later. unbind clears the fragment's fields and the listeners and may be
 * called once; a second call throws.
 */
package com.alvivan.kan.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class MoreActionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public MoreActionFragment target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  public View saveClickView;
  public View editClickView;
  public View deleteClickView;
  public View hideClickView;
  public View unfollowClickView;
  public View copyUrlClickView;
  public View shareClickView;
  public View commentClickView;

  @UiThread
  public MoreActionFragment_ViewBinding(MoreActionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, putting the description
    // string in its message, and castView throws when the view is not a MaterialButton.
    view = Utils.findRequiredView(source, R.id.save_post, "field 'savePost' and method 'onSaveClick'");
    target.savePost = Utils.castView(view, R.id.save_post, "field 'savePost'", MaterialButton.class);
    saveClickView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // runs onSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // The other seven buttons follow the same pattern: find, cast, keep the view, and route its
    // clicks to the matching handler.
    view = Utils.findRequiredView(source, R.id.edit_post, "field 'editPost' and method 'onEditClick'");
    target.editPost = Utils.castView(view, R.id.edit_post, "field 'editPost'", MaterialButton.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_post, "field 'deletePost' and method 'onDeleteClick'");
    target.deletePost = Utils.castView(view, R.id.delete_post, "field 'deletePost'", MaterialButton.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.hide_post, "field 'hidePost' and method 'onHidePostClick'");
    target.hidePost = Utils.castView(view, R.id.hide_post, "field 'hidePost'", MaterialButton.class);
    hideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHidePostClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.unfollow_person, "field 'unFollow' and method 'onFollowPersonClick'");
    target.unFollow = Utils.castView(view, R.id.unfollow_person, "field 'unFollow'", MaterialButton.class);
    unfollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowPersonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_url, "field 'copy_url' and method 'onCopyUrlClick'");
    target.copy_url = Utils.castView(view, R.id.copy_url, "field 'copy_url'", MaterialButton.class);
    copyUrlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyUrlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_url, "field 'share_url' and method 'onShareUrlClick'");
    target.share_url = Utils.castView(view, R.id.share_url, "field 'share_url'", MaterialButton.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareUrlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_action, "field 'comment_action' and method 'onCommentActionClick'");
    target.comment_action = Utils.castView(view, R.id.comment_action, "field 'comment_action'", MaterialButton.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentActionClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreActionFragment target = this.target;
    // Checking target first makes a second unbind fail at once instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the old layout's buttons.
    target.savePost = null;
    target.editPost = null;
    target.deletePost = null;
    target.hidePost = null;
    target.unFollow = null;
    target.copy_url = null;
    target.share_url = null;
    target.comment_action = null;

    // Each listener holds the fragment passed to the constructor, so removing them stops the views
    // from keeping it reachable.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    hideClickView.setOnClickListener(null);
    hideClickView = null;
    unfollowClickView.setOnClickListener(null);
    unfollowClickView = null;
    copyUrlClickView.setOnClickListener(null);
    copyUrlClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
  }
}
