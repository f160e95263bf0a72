/*
 * Builds a reply composer with a text box, at most one attached picture and a reply button, and
 * passes user actions out through OnFeedbackListener. Each constructor inflates the layout, and
 * ButterKnife fills the fields in onFinishInflate. onCreate reads those fields and its click
 * handler calls listener directly, so it must run after inflation and after setListener. imgUri
 * and the trimmed text together decide whether reply is enabled, so the text watcher and each
 * method that sets imgUri re-run postButtonStateSetup. Showing a picture greys out camera and
 * gallery until the picture is removed or clearComment runs.
 */
package com.alvivan.kan.general.view;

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

public class FeedbackReplyView extends LinearLayout {
    @BindView(R.id.selected_image_layout) ScrollView selected_image_layout;
    @BindView(R.id.select_pic) ImageView selected_pic;
    @BindView(R.id.delete_pic) MaterialButton delete_pic;
    @BindView(R.id.input_box) TextInputEditText input_box;
    @BindView(R.id.bottom_layout) RelativeLayout bottom_layout;
    @BindView(R.id.camera) MaterialButton camera;
    @BindView(R.id.gallery) MaterialButton gallery;
    @BindView(R.id.reply) MaterialButton reply;
    Context context;
    /**
     * Uri of the locally picked picture, where null means nothing is attached. setBindData does
     * not set it when it shows a stored picture, so in that case only the text affects the button
     * state.
     */
    private Uri imgUri;

    public FeedbackReplyView(Context context) {
        super(context);
        this.context = context;
        // Inflating into this view makes the layout's children descendants of it, which is where
        // ButterKnife later looks them up by id.
        inflate(context, R.layout.feedback_reply_view_design, this);
    }

    public FeedbackReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.feedback_reply_view_design, this);
    }

    public FeedbackReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.feedback_reply_view_design, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The @BindView fields are filled here and not in the constructor, so any method that
        // touches them before this point sees null.
        ButterKnife.bind(this, this);
    }

    private OnFeedbackListener listener;

    public void setListener(OnFeedbackListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks through which the host receives the reply text and the camera, gallery and
     * remove-picture taps. A picked picture only appears in the view when the host passes it back
     * through getSelectedImage.
     */
    public interface OnFeedbackListener {
        void onReplyClicked(String comment);

        void onGalleryClick();

        void onCameraClick();

        void onRemoveImageClick();

    }
    /**
     * Sets the hint and button label through FontUtils, wires the reply click, computes the first
     * button state and adds a watcher so that every edit re-runs that check. Call it once, after
     * inflation and setListener.
     */
    public void onCreate() {

        input_box.setHint(FontUtils.getObj().embedHint(context.getString(R.string.write_your_reply),context));
        FontUtils.getObj().setEmbed(context.getString(R.string.reply_eng),reply,context);

        reply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network nothing is sent and a short connection-lost message is shown.
                // With a network the trimmed text goes to the listener and the button stops taking
                // clicks until enableReply is called.
                if(UtilHttp.isNetwork(context)) {
                    listener.onReplyClicked(input_box.getText().toString().trim());
                    reply.setClickable(false);
                }else {
                    MessageUtil.showShortMsg(context.getString(R.string.connection_lost),context);
                }
            }
        });
        postButtonStateSetup();
        input_box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires after each edit, including setText calls from clearComment and
                // setBindData, so the button state follows the text.
                refreshPostButton(FeedbackReplyView.this);
            }
        });
    }

    /**
     * Static route back to the instance's button check, which the watcher above calls with this
     * view.
     */
    public static void refreshPostButton(FeedbackReplyView feedbackReplyView) {
        feedbackReplyView.postButtonStateSetup();
    }

    /**
     * Disables both picture sources and tints them lightBrown so that no second picture can be
     * picked while one is shown.
     */
    private void ImageChooserButtonDisable(){
        gallery.setEnabled(false);camera.setEnabled(false);
        gallery.setIconTint(ContextCompat.getColorStateList(context, R.color.lightBrown));
        camera.setIconTint(ContextCompat.getColorStateList(context, R.color.lightBrown));
    }

    private void ImageChooserButtonEnable(){
        gallery.setIconTint(ContextCompat.getColorStateList(context, R.color.colorSecondaryVariant));
        camera.setIconTint(ContextCompat.getColorStateList(context, R.color.colorSecondaryVariant));
        gallery.setEnabled(true);camera.setEnabled(true);
    }

    /**
     * Reply is disabled only when the trimmed text is empty and imgUri is null. For example, text
     * "  " trims to length 0 and disables it with no picture, but the same text with a picked
     * picture enables it.
     */
    private void postButtonStateSetup(){
        if (input_box.getText().toString().trim().length() == 0 && imgUri == null) {
            reply.setEnabled(false);
            reply.setBackgroundColor(ContextCompat.getColor(context, R.color.lightBrown));
            reply.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            reply.setEnabled(true);
            reply.setBackgroundColor(ContextCompat.getColor(context, R.color.colorSecondaryVariant));
        }
    }

    /**
     * Restores the clickability that the reply handler removes. Enabled state is separate and
     * still comes from postButtonStateSetup.
     */
    public void enableReply()
    {
        reply.setClickable(true);
    }

    /**
     * Tells the listener first, then hides the preview and drops the Uri. The button state is
     * recomputed before camera and gallery are enabled again.
     */
    @OnClick(R.id.delete_pic)
    public void onDeletedPicClick(){
        listener.onRemoveImageClick();
        selected_image_layout.setVisibility(View.GONE);
        imgUri = null;
        postButtonStateSetup();
        ImageChooserButtonEnable();
    }

    /**
     * A null photo is ignored. Otherwise the Uri is stored before postButtonStateSetup runs, so a
     * picture with no text still enables reply. The preview height is capped at 120 pixels.
     */
    public void getSelectedImage(MyPhoto photo){
        if(photo != null){
            imgUri = photo.getUri();
            selected_image_layout.setVisibility(View.VISIBLE);
            selected_pic.setImageURI(imgUri);
            selected_pic.setMaxHeight(120);
            postButtonStateSetup();
            ImageChooserButtonDisable();
        }
    }

    @OnClick(R.id.camera)
    public void onCameraClick() {
        listener.onCameraClick();
    }

    @OnClick(R.id.gallery)
    public void onGalleryClick() {
        listener.onGalleryClick();
    }

    public String getCommnetText(){
        return input_box.getText().toString().trim();
    }

    /**
     * Resets the composer: it hides the preview, empties the text (which also fires the watcher),
     * drops the Uri and hides the keyboard. It then recomputes the state with both inputs empty,
     * which disables reply, and re-enables the picture sources.
     */
    public void clearComment(){
        selected_image_layout.setVisibility(View.GONE);
        input_box.setText("");
        imgUri = null;
        UtilGeneral.hideSoftKeyboard(input_box,context);
        postButtonStateSetup();
        ImageChooserButtonEnable();
    }

    public void showSoftKeyboard(){
        UtilGeneral.showSoftKeyboard(input_box,context);
    }

    /**
     * Fills the composer with an existing comment. If photoName is not blank, it also loads the
     * stored picture as a bitmap through Glide, hides the delete button and disables camera and
     * gallery, so the picture cannot be swapped or removed here. The keyboard is shown at the end
     * in both cases.
     */
    public void setBindData(String comment,String photoName){
        // When MDetect does not report Unicode, the comment is passed through Rabbit.uni2zg before
        // it is shown.
        if(MDetect.INSTANCE.isUnicode()) {
            input_box.setText(comment);
        }else{
            input_box.setText(Rabbit.uni2zg(comment));
        }

        if(!UtilGeneral.isBlank(photoName)) {
            ImageChooserButtonDisable();
            postButtonStateSetup();
            selected_image_layout.setVisibility(View.VISIBLE);
            delete_pic.setVisibility(View.GONE);
            Glide.with(this).asBitmap().load("http://media.example:8080/v1/load_image/photo/"+photoName).into(new CustomTarget<Bitmap>() {
                // Wraps the loaded bitmap in a MyPhoto tagged "bind" and displays that object's
                // bitmap in the preview.
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    MyPhoto myPhoto = new MyPhoto("bind",resource, "http://media.example:8080/v1/load_image/photo/"+photoName, 1);
                    selected_pic.setImageBitmap(myPhoto.getImgBitmap());
                }
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }else{
            selected_image_layout.setVisibility(GONE);
        }
        UtilGeneral.showSoftKeyboard(input_box,context);
    }
}
