/*
 * Connects a NotificationViewHolder to its layout by finding the required noti_list view in the
 * given source and storing it in the holder's notiList field; unbind undoes this once.
 */
package com.alvivan.kan.notification.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class NotificationViewHolder_ViewBinding implements Unbinder {
  public NotificationViewHolder target;

  @UiThread
  public NotificationViewHolder_ViewBinding(NotificationViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or the view is not a LinearLayout.
    target.notiList = Utils.findRequiredViewAsType(source, R.id.noti_list, "field 'notiList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationViewHolder target = this.target;
    // target serves as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notiList = null;
  }
}
