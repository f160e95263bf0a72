/*
 * Binds the fields of a ChatHistoryItemView to its layout's children by id. It gives the row and
 * the text view click handlers that call onMessageTab and onMessageTextClick. It keeps those two
 * views so unbind can detach the handlers, and it clears every field. unbind works only once; a
 * second call throws.
 */
package com.alvivan.kan.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatHistoryItemView_ViewBinding implements Unbinder {
    public ChatHistoryItemView target;

    public View itemClickView;
    public View chatTextClickView;

    @UiThread
    public ChatHistoryItemView_ViewBinding(ChatHistoryItemView target) {
        // The view itself serves as the root searched for child ids.
        this(target, target);
    }

    @UiThread
    public ChatHistoryItemView_ViewBinding(final ChatHistoryItemView target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception that ButterKnife throws when the id is
        // absent from the layout.
        view = Utils.findRequiredView(source, R.id.item, "field 'item' and method 'onMessageTab'");
        target.item = Utils.castView(view, R.id.item, "field 'item'", LinearLayout.class);
        itemClickView = view;
        // A DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not flip the date twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMessageTab();
            }
        });
        target.img_holder = Utils.findRequiredViewAsType(source, R.id.img_holder, "field 'img_holder'", RelativeLayout.class);
        target.chat_img = Utils.findRequiredViewAsType(source, R.id.chat_img, "field 'chat_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.chat_text, "field 'chat_text' and method 'onMessageTextClick'");
        target.chat_text = Utils.castView(view, R.id.chat_text, "field 'chat_text'", TextView.class);
        chatTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMessageTextClick();
            }
        });
        target.status_icon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'status_icon'", ImageView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.user_photo = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'user_photo'", CircleImageView.class);
        target.msg_view = Utils.findRequiredViewAsType(source, R.id.msg_view, "field 'msg_view'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatHistoryItemView target = this.target;
        // The null target marks bindings already cleared, so a repeated unbind fails here instead
        // of touching null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item = null;
        target.img_holder = null;
        target.chat_img = null;
        target.chat_text = null;
        target.status_icon = null;
        target.date = null;
        target.user_photo = null;
        target.msg_view = null;

        // Removing the listeners stops the views from holding handlers that point back at the
        // target.
        itemClickView.setOnClickListener(null);
        itemClickView = null;
        chatTextClickView.setOnClickListener(null);
        chatTextClickView = null;
    }
}
