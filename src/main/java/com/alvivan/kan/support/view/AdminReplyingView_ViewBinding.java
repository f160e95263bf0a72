/*
 * Binds AdminReplyingView's four child views by ID (icon, admin text, user text and the OK button)
 * with a type check on each, and clears them in unbind.
 */
package com.alvivan.kan.support.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

public class AdminReplyingView_ViewBinding implements Unbinder {
    public AdminReplyingView target;

    @UiThread
    public AdminReplyingView_ViewBinding(AdminReplyingView target) {
        // Using the view as both target and source matches ButterKnife.bind(this, this) in the
        // view, so lookups search its own children.
        this(target, target);
    }

    @UiThread
    public AdminReplyingView_ViewBinding(AdminReplyingView target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.admin_text = Utils.findRequiredViewAsType(source, R.id.admin_text, "field 'admin_text'", TextView.class);
        target.user_text = Utils.findRequiredViewAsType(source, R.id.user_text, "field 'user_text'", TextView.class);
        target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", MaterialButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdminReplyingView target = this.target;
        // Unbinding is one-shot: target is nulled before the fields are cleared, so a second call
        // throws instead of touching a released view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.admin_text = null;
        target.user_text = null;
        // After this the view's fields are null, so calling bind on it again would fail.
        target.ok = null;
    }
}
