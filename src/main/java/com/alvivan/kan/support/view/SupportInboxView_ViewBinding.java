/*
 * Binds SupportInboxView's six child views by ID and clears them on unbind. The one-argument
 * constructor searches the view's own hierarchy.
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

public class SupportInboxView_ViewBinding implements Unbinder {
    public SupportInboxView target;

    @UiThread
    public SupportInboxView_ViewBinding(SupportInboxView target) {
        this(target, target);
    }

    @UiThread
    public SupportInboxView_ViewBinding(SupportInboxView target, View source) {
        this.target = target;

        // line is looked up as a plain View with no type check because its field is declared as
        // View; the other five are cast-checked against their declared widget types.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.date_text = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'date_text'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", MaterialButton.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupportInboxView target = this.target;
        // Unbinding twice throws: the target is released first, so any later call finds it already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, calling bind on the view again would fail.
        target.line = null;
        target.date_text = null;
        target.icon = null;
        target.status = null;
        target.text = null;
        target.username = null;
    }
}
