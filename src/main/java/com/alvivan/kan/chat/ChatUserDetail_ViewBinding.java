/*
 * Binds ChatUserDetail's six layout fields to views found by id and hooks three of them to the
 * activity's click handlers. The single-argument constructor uses the activity window's decor view
 * as the search root, so it requires the layout to be set first. The image, block and delete views
 * are kept in separate fields so that unbind can detach their listeners. unbind clears the fields
 * and listeners and can run only once.
 */
package com.alvivan.kan.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatUserDetail_ViewBinding implements Unbinder {
  public ChatUserDetail target;

  public View userImgView;

  public View blockView;

  public View deleteView;

  @UiThread
  public ChatUserDetail_ViewBinding(ChatUserDetail target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatUserDetail_ViewBinding(final ChatUserDetail target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Views that need both a field and a click handler are looked up once, then cast for the
    // field; the message names both for the error text.
    view = Utils.findRequiredView(source, R.id.user_img, "field 'user_img' and method 'ProfileClick'");
    target.user_img = Utils.castView(view, R.id.user_img, "field 'user_img'", CircleImageView.class);
    userImgView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so one
    // tap calls ProfileClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ProfileClick();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.block, "field 'block' and method 'blockClick'");
    target.block = Utils.castView(view, R.id.block, "field 'block'", MaterialButton.class);
    blockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blockClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onDelete'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", MaterialButton.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatUserDetail target = this.target;
    // Clearing twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.user_img = null;
    target.name = null;
    target.block = null;
    target.delete = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    userImgView.setOnClickListener(null);
    userImgView = null;
    blockView.setOnClickListener(null);
    blockView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
