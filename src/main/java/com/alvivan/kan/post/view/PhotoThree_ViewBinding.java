/*
 * Fills and clears PhotoThree's three image fields by looking up the image1, image2 and image3 ids
 * in a source view. The one-argument constructor uses the target itself as the source, and unbind
 * nulls the fields and marks the binding as cleared.
 */
package com.alvivan.kan.post.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class PhotoThree_ViewBinding implements Unbinder {
    public PhotoThree target;

    @UiThread
    public PhotoThree_ViewBinding(PhotoThree target) {
        this(target, target);
    }

    @UiThread
    public PhotoThree_ViewBinding(PhotoThree target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not an ImageView, and the quoted
        // text names the field in that message.
        target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
        target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
        target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoThree target = this.target;
        // A second unbind fails here, because the first call sets target to null before it clears
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image1 = null;
        target.image2 = null;
        target.image3 = null;
    }
}
