/*
 * Provides the message compose bar: a text box, a gallery button, a reply button and a preview of
 * one picked image. The reply button is enabled when the trimmed text is non-empty or imgUri is
 * set. The gallery button is disabled while an image is attached. The host must call setListener
 * and then onCreate before use. onSendMessageListener receives send, gallery and remove-image
 * events. After a send, reply stays unclickable until the host calls enableReply, and clearMessage
 * returns the bar to its empty state. setBindData fills in text and an image for an existing
 * message.
 */
package com.alvivan.kan.chat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.alvivan.kan.R;
import com.alvivan.kan.createpost.media.entity.MyPhoto;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilGeneral;
import com.alvivan.kan.general.utils.UtilHttp;

import io.reactivex.annotations.NonNull;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

public class ChatMessageReplyView extends LinearLayout {
    public Context context;
    /**
     * A non-null value means an image is attached; it is one of the two conditions that enable
     * reply.
     */
    public Uri imgUri;
    public onSendMessageListener listener;

    @BindView(R.id.reply)
    public MaterialButton reply;
    @BindView(R.id.gallery)
    public MaterialButton gallery;
    @BindView(R.id.bottom_layout)
    public RelativeLayout bottom_layout;
    @BindView(R.id.input_box)
    public TextInputEditText input_box;
    @BindView(R.id.delete_pic)
    public MaterialButton delete_pic;
    @BindView(R.id.select_pic)
    public ImageView selected_pic;
    @BindView(R.id.selected_image_layout)
    public ScrollView selected_image_layout;

    public ChatMessageReplyView(Context context) {
        super(context);
        this.context = context;
        inflate(context, R.layout.chat_message_reply_view, this);
    }

    public ChatMessageReplyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.chat_message_reply_view, this);
    }

    public ChatMessageReplyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.chat_message_reply_view, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }

    public interface onSendMessageListener {
        void onSendMessage(String msg);

        void onGalleryClick();

        void onRemoveChosenImage();
    }

    public void setListener(onSendMessageListener listener) {
        this.listener = listener;
    }

    public void onCreate() {
        input_box.setHint(FontUtils.getObj().embedHint(context.getString(R.string.start_a_message), context));

        reply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilHttp.isNetwork(context)) {
                    listener.onSendMessage(input_box.getText().toString().trim());
                    // This uses clickability, separate from the enabled state that
                    // postButtonStateSetup controls; only enableReply restores it.
                    reply.setClickable(false);
                } else {
                    MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
                }
            }
        });

        // Sets the initial state before any typing, so an empty box starts with reply disabled.
        postButtonStateSetup();

        input_box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // Each edit re-checks whether reply may be enabled.
                refreshPostButtonState(ChatMessageReplyView.this);
            }
        });
    }
    public static void refreshPostButtonState(ChatMessageReplyView view) {
        view.postButtonStateSetup();
    }

    private void ImageChooserButtonDisable() {
        gallery.setEnabled(false);
        // Disabling the gallery while a picture is attached limits a message to one image.
        gallery.setIconTint(ContextCompat.getColorStateList(context, R.color.lightBrown));
    }

    private void ImageChooserButtonEnable() {
        gallery.setIconTint(ContextCompat.getColorStateList(context, R.color.colorSecondaryVariant));
        gallery.setEnabled(true);
    }

    private void postButtonStateSetup() {
        // For example, "   " with no image trims to length 0 and disables reply; empty text with
        // an image set enables it.
        if (input_box.getText().toString().trim().length() == 0 && imgUri == null) {
            reply.setEnabled(false);
            reply.setIconTint(ContextCompat.getColorStateList(context, R.color.lightBrown));
        } else {
            reply.setEnabled(true);
            reply.setIconTint(ContextCompat.getColorStateList(context, R.color.colorSecondaryVariant));
        }
    }

    @OnClick(R.id.gallery)
    public void onGalleryClick() {
        listener.onGalleryClick();
    }

    @OnClick(R.id.delete_pic)
    public void onDeletedPicClick() {
        // The listener hears first; then the preview is hidden, imgUri cleared, reply re-checked
        // and the gallery re-enabled.
        listener.onRemoveChosenImage();
        selected_image_layout.setVisibility(GONE);
        imgUri = null;
        postButtonStateSetup();
        ImageChooserButtonEnable();
    }

    public void getSelectedImage(MyPhoto myPhoto) {
        // A null photo is ignored; otherwise its Uri is stored and shown, the preview is capped at
        // 120 px high, and the gallery is disabled.
        if (myPhoto != null) {
            imgUri = myPhoto.getUri();
            selected_image_layout.setVisibility(VISIBLE);
            selected_pic.setImageURI(imgUri);
            selected_pic.setMaxHeight(120);
            postButtonStateSetup();
            ImageChooserButtonDisable();
        }
    }

    public void clearMessage() {
        selected_image_layout.setVisibility(GONE);
        // Setting empty text also fires the text watcher, which runs the same button check.
        this.input_box.setText("");
        imgUri = null;
        postButtonStateSetup();
        ImageChooserButtonEnable();
    }

    public void inputBoxDisable() {
        input_box.setEnabled(false);
    }

    public void enableInput() {
        input_box.setEnabled(true);
    }

    public void enableReply() {
        // Undoes the setClickable(false) from a send; whether reply is enabled is still decided by
        // postButtonStateSetup.
        reply.setClickable(true);
        reply.setIconTint(ContextCompat.getColorStateList(context, R.color.colorSecondaryVariant));
    }


    public String getMessageText() {
        return input_box.getText().toString().trim();
    }


    public void setBindData(String chat_text, String chatImg) {
        // When MDetect reports no Unicode support, the text is passed through Rabbit.uni2zg before
        // display.
        if (MDetect.INSTANCE.isUnicode()) {
            input_box.setText(chat_text);
        } else {
            input_box.setText(Rabbit.uni2zg(chat_text));
        }
        // An empty chatImg means no image. Otherwise the gallery is disabled and the delete button
        // hidden, so the existing picture cannot be removed here.
        if (!chatImg.equalsIgnoreCase("")) {
            ImageChooserButtonDisable();

            delete_pic.setVisibility(GONE);
            Glide.with(this).asBitmap().load(chatImg).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Only the preview is set; imgUri is left as it was, so reply's state still
                    // depends on the text and any earlier image.
                    MyPhoto myPhoto=new MyPhoto("bind", resource, chatImg, 1);
                    selected_pic.setImageBitmap(myPhoto.getImgBitmap());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }

        // The cursor goes to the end of the shown text before the keyboard opens.
        input_box.setSelection(input_box.getText().length());
        // The keyboard opens on the input box once the cursor is at the end.
        UtilGeneral.showSoftKeyboard(input_box, context);
    }
}
