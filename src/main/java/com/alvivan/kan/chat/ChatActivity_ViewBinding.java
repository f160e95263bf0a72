/*
 * Connects ChatActivity's view fields to the views in its layout and routes clicks on the user
 * photo, info icon and unblock button to the activity's handlers. The constructor looks up each
 * required view by id, checks its type and assigns it to the matching field; the three clickable
 * ones also get DebouncingOnClickListener instances that call ProfileClick, onInfoClick and
 * unBlockClick. Those three views are kept in fields of this class so unbind can detach their
 * listeners. unbind releases every reference and may run only once per binding.
 */
package com.alvivan.kan.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.chat.view.ChatMessageReplyView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  public ChatActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  public View view7f0802c5;

  public View view7f080136;

  public View view7f0802b6;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the description string names the field in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.user_img, "field 'user_img' and method 'ProfileClick'");
    target.user_img = Utils.castView(view, R.id.user_img, "field 'user_img'", CircleImageView.class);
    view7f0802c5 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling ProfileClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ProfileClick();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RecyclerView.class);
    target.chatSendView = Utils.findRequiredViewAsType(source, R.id.chat_send_view, "field 'chatSendView'", ChatMessageReplyView.class);
    view = Utils.findRequiredView(source, R.id.info, "field 'info' and method 'onInfoClick'");
    target.info = Utils.castView(view, R.id.info, "field 'info'", ImageView.class);
    view7f080136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick();
      }
    });
    target.block_message_warning_view = Utils.findRequiredViewAsType(source, R.id.block_message_warning_view, "field 'block_message_warning_view'", LinearLayout.class);
    target.block_title = Utils.findRequiredViewAsType(source, R.id.block_title, "field 'block_title'", TextView.class);
    target.block_description = Utils.findRequiredViewAsType(source, R.id.block_description, "field 'block_description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unblock, "field 'unblock' and method 'unBlockClick'");
    target.unblock = Utils.castView(view, R.id.unblock, "field 'unblock'", MaterialButton.class);
    view7f0802b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unBlockClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds its views.
    target.title = null;
    target.toolbar = null;
    target.user_img = null;
    target.container = null;
    target.chatSendView = null;
    target.info = null;
    target.block_message_warning_view = null;
    target.block_title = null;
    target.block_description = null;
    target.unblock = null;

    // Listeners are removed from the stored views, so clicks after unbind reach no handler.
    view7f0802c5.setOnClickListener(null);
    view7f0802c5 = null;
    view7f080136.setOnClickListener(null);
    view7f080136 = null;
    view7f0802b6.setOnClickListener(null);
    view7f0802b6 = null;
  }
}
