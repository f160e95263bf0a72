/*
 * Connects a ChatMessageReplyView to the child views of its layout and to two click handlers, and
 * undoes that in unbind. The two-argument constructor looks up each view by resource id inside
 * source, casts it to the expected type and stores it in the target's fields. The delete-picture
 * and gallery buttons also get click listeners that call back into the target. unbind may run only
 * once after construction: it drops the target, nulls every bound field and detaches both
 * listeners.
 */
package com.alvivan.kan.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.alvivan.kan.R;

public class ChatMessageReplyView_ViewBinding implements Unbinder {
    public ChatMessageReplyView target;

    /**
     * Holds the delete-picture view so unbind can still detach its listener after
     * target.delete_pic has been nulled.
     */
    public View deletePicView;

    public View galleryView;

    /**
     * The reply view is its own search root, so its inflated layout must already contain every
     * required id.
     */
    @UiThread
    public ChatMessageReplyView_ViewBinding(ChatMessageReplyView target) {
        this(target, target);
    }

    @UiThread
    public ChatMessageReplyView_ViewBinding(final ChatMessageReplyView target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has a different type, and
        // the quoted text names the field in that error.
        target.selected_image_layout = Utils.findRequiredViewAsType(source, R.id.selected_image_layout, "field 'selected_image_layout'", ScrollView.class);
        target.selected_pic = Utils.findRequiredViewAsType(source, R.id.select_pic, "field 'selected_pic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.delete_pic, "field 'delete_pic' and method 'onDeletedPicClick'");
        target.delete_pic = Utils.castView(view, R.id.delete_pic, "field 'delete_pic'", MaterialButton.class);
        deletePicView = view;
        // The debouncing listener ignores a burst of rapid taps after the first, so
        // onDeletedPicClick does not fire several times for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeletedPicClick();
            }
        });
        target.input_box = Utils.findRequiredViewAsType(source, R.id.input_box, "field 'input_box'", TextInputEditText.class);
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
        // The view variable is reused here, and the delete view's reference is already saved in
        // deletePicView.
        view = Utils.findRequiredView(source, R.id.gallery, "field 'gallery' and method 'onGalleryClick'");
        target.gallery = Utils.castView(view, R.id.gallery, "field 'gallery'", MaterialButton.class);
        galleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGalleryClick();
            }
        });
        // The reply button is only stored; no listener is attached to it here.
        target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", MaterialButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatMessageReplyView target = this.target;
        // A second unbind fails fast here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selected_image_layout = null;
        target.selected_pic = null;
        target.delete_pic = null;
        target.input_box = null;
        target.bottom_layout = null;
        target.gallery = null;
        target.reply = null;

        // The listeners are removed through the saved views because the target's own button fields
        // were nulled just above.
        deletePicView.setOnClickListener(null);
        deletePicView = null;
        galleryView.setOnClickListener(null);
        galleryView = null;
    }
}
