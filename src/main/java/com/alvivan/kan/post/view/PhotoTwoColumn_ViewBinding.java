/*
 * Assigns and releases PhotoTwoColumn's two image fields by id. When no other view is given, it
 * uses the target itself as the source view.
 */
package com.alvivan.kan.post.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class PhotoTwoColumn_ViewBinding implements Unbinder {
    public PhotoTwoColumn target;

    @UiThread
    public PhotoTwoColumn_ViewBinding(PhotoTwoColumn target) {
        this(target, target);
    }

    @UiThread
    public PhotoTwoColumn_ViewBinding(PhotoTwoColumn target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not an ImageView, and the quoted
        // field name appears in the message.
        target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
        target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoTwoColumn target = this.target;
        // Calling unbind twice throws here, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image1 = null;
        target.image2 = null;
    }
}
