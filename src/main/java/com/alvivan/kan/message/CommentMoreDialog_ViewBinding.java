/*
 * Connects CommentMoreDialog's annotated fields and click methods to the sheet's inflated view.
 * The constructor assigns each button field by id and attaches debounced listeners that call the
 * matching click handler for view profile, edit, delete and follow. The hide button is bound as a
 * field only and gets no listener. The four clickable views are kept so unbind can detach their
 * listeners before nulling everything, and unbind can run only once.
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

public class CommentMoreDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as cleared.
   */
  public CommentMoreDialog target;

  /**
   * The four view fields are the clickable buttons, kept only so unbind can remove their
   * listeners.
   */
  public View view2131231460;

  public View view2131230949;

  public View view2131230927;

  public View view2131230979;

  /**
   * Only the two-argument form exists, because the fragment passes its own inflated view as the
   * lookup root.
   */
  @UiThread
  public CommentMoreDialog_ViewBinding(final CommentMoreDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming both the field and the click method in
    // its message.
    view = Utils.findRequiredView(source, R.id.view_owner_profile, "field 'view_owner_profile' and method 'onViewOwnerProfileClick'");
    target.view_owner_profile = Utils.castView(view, R.id.view_owner_profile, "field 'view_owner_profile'", MaterialButton.class);
    view2131231460 = view;
    // Debouncing ignores a repeated click that arrives before the listener re-enables itself, so a
    // double tap does not open two profiles or send two unfollow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOwnerProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_comment, "field 'edit_comment' and method 'onEditCommentClick'");
    target.edit_comment = Utils.castView(view, R.id.edit_comment, "field 'edit_comment'", MaterialButton.class);
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_comment, "field 'delete_comment' and method 'onDeleteCommentClick'");
    target.delete_comment = Utils.castView(view, R.id.delete_comment, "field 'delete_comment'", MaterialButton.class);
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteCommentClick();
      }
    });
    // Bound by type with no click handler, so tapping the hide button does nothing.
    target.hide_comment = Utils.findRequiredViewAsType(source, R.id.hide_comment, "field 'hide_comment'", MaterialButton.class);
    view = Utils.findRequiredView(source, R.id.follow_person, "field 'followPerson' and method 'onFollowPersonClick'");
    target.followPerson = Utils.castView(view, R.id.follow_person, "field 'followPerson'", MaterialButton.class);
    view2131230979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowPersonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMoreDialog target = this.target;
    // A second unbind call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_owner_profile = null;
    target.edit_comment = null;
    target.delete_comment = null;
    target.hide_comment = null;
    target.followPerson = null;

    // Listeners are detached before the references are dropped, so the buttons no longer call into
    // the cleared fragment.
    view2131231460.setOnClickListener(null);
    view2131231460 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131230979.setOnClickListener(null);
    view2131230979 = null;
  }
}
