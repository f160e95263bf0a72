/*
 * Connects a SupportForm's layout to its fields and wires three views to its handler methods, then
 * undoes this in unbind. Each view is found by id under a root view and type-checked into the
 * matching public field. The add-image row, the send button and the delete button are also kept
 * here, so their click listeners can be removed after the target is cleared. Create it on the UI
 * thread after the layout is set, and unbind it at most once.
 */
package com.alvivan.kan.support;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvivan.kan.R;

public class SupportForm_ViewBinding implements Unbinder {
    public SupportForm target;

    /**
     * Saved only so unbind can remove the listener that calls onAddImageLayoutClick.
     */
    public View addImageLayoutView;

    public View sendView;

    public View deletePicView;

    @UiThread
    public SupportForm_ViewBinding(SupportForm target) {
        // The decor view as root covers the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupportForm_ViewBinding(final SupportForm target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
        target.issue = Utils.findRequiredViewAsType(source, R.id.issue, "field 'issue'", MaterialRadioButton.class);
        target.suggest = Utils.findRequiredViewAsType(source, R.id.suggest, "field 'suggest'", MaterialRadioButton.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextInputEditText.class);
        // This single lookup fills the typed field and also receives the click listener; the
        // description names both, for the error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.add_image_layout, "field 'add_image_layout' and method 'onAddImageLayoutClick'");
        target.add_image_layout = Utils.castView(view, R.id.add_image_layout, "field 'add_image_layout'", LinearLayout.class);
        addImageLayoutView = view;
        // Debouncing drops a rapid repeat click, so one tap opens the gallery flow only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddImageLayoutClick();
            }
        });
        target.add_img_icon = Utils.findRequiredViewAsType(source, R.id.img, "field 'add_img_icon'", ImageView.class);
        target.add_image_text = Utils.findRequiredViewAsType(source, R.id.add_image, "field 'add_image_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onSendClick'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", MaterialButton.class);
        sendView = view;
        // Debouncing here means a quick double tap on send calls onSendClick once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClick();
            }
        });
        // The field select_image_layout is bound to id select_iimage_layout; the two spellings
        // differ.
        target.select_image_layout = Utils.findRequiredViewAsType(source, R.id.select_iimage_layout, "field 'select_image_layout'", FrameLayout.class);
        target.select_pic = Utils.findRequiredViewAsType(source, R.id.select_pic, "field 'select_pic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.delete_pic, "field 'delete_pic' and method 'onDeletePicClick'");
        target.delete_pic = Utils.castView(view, R.id.delete_pic, "field 'delete_pic'", MaterialButton.class);
        deletePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeletePicClick();
            }
        });
        target.choose_one = Utils.findRequiredViewAsType(source, R.id.choose_one, "field 'choose_one'", TextView.class);
        target.text_layout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'text_layout'", TextInputLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupportForm target = this.target;
        // Unbinding twice throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.subtitle = null;
        target.issue = null;
        target.suggest = null;
        target.desc = null;
        target.add_image_layout = null;
        target.add_img_icon = null;
        target.add_image_text = null;
        target.send = null;
        target.select_image_layout = null;
        target.select_pic = null;
        target.delete_pic = null;
        target.choose_one = null;
        target.text_layout = null;

        // Removing the listeners breaks the link from the views back to the form, since each
        // anonymous listener holds the target.
        addImageLayoutView.setOnClickListener(null);
        addImageLayoutView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        deletePicView.setOnClickListener(null);
        deletePicView = null;
    }
}
