/*
 * Fills GeneralEmptyView's photo and title fields from views found by id under a source view, and
 * clears them again in unbind. There are no click handlers, so unbind only nulls the fields.
 */
package com.alvivan.kan.general.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class GeneralEmptyView_ViewBinding implements Unbinder {
    private GeneralEmptyView target;

    @UiThread
    public GeneralEmptyView_ViewBinding(GeneralEmptyView target) {
        this(target, target);
    }

    @UiThread
    public GeneralEmptyView_ViewBinding(GeneralEmptyView target, View source) {
        this.target = target;

        target.photo = Utils.findRequiredViewAsType(source, R.id.image, "field 'photo'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GeneralEmptyView target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photo = null;
        target.title = null;
    }
}
