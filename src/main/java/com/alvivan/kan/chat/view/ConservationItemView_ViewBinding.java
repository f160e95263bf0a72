/*
 * Binds seven child views of a ConservationItemView into its fields by resource id and clears them
 * again in unbind. No click listeners are attached, so unbind only drops the target and nulls each
 * field. Calling unbind a second time throws IllegalStateException.
 */
package com.alvivan.kan.chat.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConservationItemView_ViewBinding implements Unbinder {
    public ConservationItemView target;

    @UiThread
    public ConservationItemView_ViewBinding(ConservationItemView target) {
        // The item view serves as its own search root, so the ids must be in its inflated layout.
        this(target, target);
    }

    @UiThread
    public ConservationItemView_ViewBinding(ConservationItemView target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw, and the quoted text
        // names the field in the error.
        target.user_photo = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'user_photo'", CircleImageView.class);
        // view_line is stored as a plain View without any type check.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.chat_text = Utils.findRequiredViewAsType(source, R.id.chat_text, "field 'chat_text'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConservationItemView target = this.target;
        // Guards against unbinding twice; after this check the target reference is cleared before
        // its fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.user_photo = null;
        target.view_line = null;
        target.date = null;
        target.chat_text = null;
        target.name = null;
        target.count = null;
        target.card = null;
    }
}
