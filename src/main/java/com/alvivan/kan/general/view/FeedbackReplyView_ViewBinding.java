/*
 * Connects FeedbackReplyView's @BindView fields and @OnClick methods to views found by id under a
 * source view, and undoes this in unbind. Each required view is looked up and cast to its field
 * type. delete_pic, camera and gallery are also kept in fields and given a
 * DebouncingOnClickListener that forwards to the matching handler. unbind may run only once: it
 * nulls the target's fields and removes the three click listeners.
 */
package com.alvivan.kan.general.view;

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

public class FeedbackReplyView_ViewBinding implements Unbinder {
    private FeedbackReplyView target;

    private View view7f0800d1;
    private View view7f080077;
    private View view7f08010c;

    @UiThread
    public FeedbackReplyView_ViewBinding(FeedbackReplyView target) {
        // The one-argument form searches the view itself, which matches ButterKnife.bind(this,
        // this).
        this(target, target);
    }

    @UiThread
    public FeedbackReplyView_ViewBinding(final FeedbackReplyView target, View source) {
        this.target = target;

        View view;
        target.selected_image_layout = Utils.findRequiredViewAsType(source, R.id.selected_image_layout, "field 'selected_image_layout'", ScrollView.class);
        target.selected_pic = Utils.findRequiredViewAsType(source, R.id.select_pic, "field 'selected_pic'", ImageView.class);
        // Each clickable view is looked up once as a plain View, so the same reference can receive
        // the listener and be kept for unbind. It is then cast for the field.
        view = Utils.findRequiredView(source, R.id.delete_pic, "field 'delete_pic' and method 'onDeletedPicClick'");
        target.delete_pic = Utils.castView(view, R.id.delete_pic, "field 'delete_pic'", MaterialButton.class);
        view7f0800d1 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeletedPicClick();
            }
        });
        target.input_box = Utils.findRequiredViewAsType(source, R.id.input_box, "field 'input_box'", TextInputEditText.class);
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.camera, "field 'camera' and method 'onCameraClick'");
        target.camera = Utils.castView(view, R.id.camera, "field 'camera'", MaterialButton.class);
        view7f080077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCameraClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.gallery, "field 'gallery' and method 'onGalleryClick'");
        target.gallery = Utils.castView(view, R.id.gallery, "field 'gallery'", MaterialButton.class);
        view7f08010c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGalleryClick();
            }
        });
        // reply is only looked up here; FeedbackReplyView.onCreate sets its click handling.
        target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", MaterialButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackReplyView target = this.target;
        // A second unbind throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selected_image_layout = null;
        target.selected_pic = null;
        target.delete_pic = null;
        target.input_box = null;
        target.bottom_layout = null;
        target.camera = null;
        target.gallery = null;
        target.reply = null;

        // Removing the listeners from the stored views lets those views release their references
        // back to target.
        view7f0800d1.setOnClickListener(null);
        view7f0800d1 = null;
        view7f080077.setOnClickListener(null);
        view7f080077 = null;
        view7f08010c.setOnClickListener(null);
        view7f08010c = null;
    }
}
