/*
 * Shows a support form where the user picks an issue or a suggestion, writes a description, may
 * attach one gallery image, and sends it through GeneralPreseneter. onCreate sets the layout,
 * binds the views, sets the styled texts, then creates the presenter and starts observing its
 * LiveData. The observers dismiss the progress dialog; on a successful result they also close the
 * screen. Adding an image runs from a click, through a permission check or a permission result,
 * into the gallery, and the picked photo comes back in onActivityResult. It is then stored in
 * myPhoto, which onSendClick passes along, and a delete click can clear it first.
 */
package com.alvivan.kan.support;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvivan.kan.R;
import com.alvivan.kan.createpost.media.entity.MyPhoto;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.support.SupportObj;
import com.alvivan.kan.general.presenter.GeneralPreseneter;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.AndroidPermissions;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.post.listener.PostCreateListener;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

public class SupportForm extends BaseActivity implements PostCreateListener {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.subtitle)
    public TextView subtitle;
    @BindView(R.id.issue)
    public MaterialRadioButton issue;
    @BindView(R.id.suggest)
    public MaterialRadioButton suggest;
    @BindView(R.id.desc)
    public TextInputEditText desc;
    @BindView(R.id.add_image_layout)
    public LinearLayout add_image_layout;
    @BindView(R.id.img)
    public ImageView add_img_icon;
    @BindView(R.id.add_image)
    public TextView add_image_text;
    @BindView(R.id.send)
    public MaterialButton send;
    @BindView(R.id.select_iimage_layout)
    public FrameLayout select_image_layout;
    @BindView(R.id.select_pic)
    public ImageView select_pic;
    @BindView(R.id.delete_pic)
    public MaterialButton delete_pic;
    @BindView(R.id.choose_one)
    public TextView choose_one;
    @BindView(R.id.text_layout)
    public TextInputLayout text_layout;

    /**
     * Null until the first send; a new dialog is made on each send and either observer dismisses
     * it.
     */
    public ProgressDialog progressDialog;
    /**
     * Sent with the gallery request and checked in onActivityResult, so only results for this
     * request are handled.
     */
    public static final int REQUEST_GALLERY =1;
    /**
     * Null means no attachment. It is set by a gallery pick, cleared by delete, and passed as-is
     * to sendSupport.
     */
    public MyPhoto myPhoto;
    public GeneralPreseneter  generalPreseneter;
    private void initPresenters(){
        // ViewModelProviders scopes the presenter to this activity, so repeated calls during the
        // same activity return the same instance.
        generalPreseneter = ViewModelProviders.of(SupportForm.this).get(GeneralPreseneter.class);
        generalPreseneter.initPresenter(this);
    }
    private void listenObservers(){
        // Both observers are tied to this activity's lifecycle, so they only run while it is
        // active and are removed when it is destroyed.
        generalPreseneter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError error) {
                // Only the error whose description matches this code (ignoring case) is handled
                // here; any other error is ignored by this form.
                if(error!=null&&error.getError_desc().equalsIgnoreCase("SENDINGSUPPORTFILEERROR")){
                    MessageUtil.showShortMsg(getString(R.string.fail_to_send),SupportForm.this);
                    if(progressDialog!=null&&progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }
            }
        });
        generalPreseneter.getSupportSendResult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                // A null result or one with state false is ignored; only a successful send
                // dismisses the dialog and closes the form.
                if(result!=null&&result.isState()){
                    if(progressDialog!=null&&progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    finish();
                }
            }
        });
    }
    public  static void open(Context context){
        Intent intent = new Intent(context,SupportForm.class);
        // The extras bundle is empty, so the form opens with no arguments.
        intent.putExtras(new Bundle());
        context.startActivity(intent);
    }

    private void showImage(MyPhoto myPhoto){
        // Swaps the add-image row for the preview frame; onDeletePicClick swaps them back.
        add_image_layout.setVisibility(View.GONE);
        select_image_layout.setVisibility(View.VISIBLE);
        select_pic.setImageURI(myPhoto.getUri());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored, so the current photo and preview
        // stay as they are.
        if (requestCode == REQUEST_GALLERY && resultCode == Activity.RESULT_OK) {
            showImage(FileUtils.getInstance().getImageDataFromGallery(resultCode, data, this));
            myPhoto = FileUtils.getInstance().getImageDataFromGallery(resultCode, data, this);
        }
    }

    @OnClick(R.id.add_image_layout)
    public void onAddImageLayoutClick() {
        // When checkPermission returns false, the gallery is not opened here; it opens only from
        // onRequestPermissionsResult after a successful grant.
        if (AndroidPermissions.checkPermission(this, AndroidPermissions.EXTERNAL_STORAGE_PERMISSION))
            FileUtils.getInstance().openGallery(this, REQUEST_GALLERY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_form_layout);
        // Must come after setContentView, because binding looks up required views that only exist
        // once the layout is set.
        ButterKnife.bind(this, this);

        FontUtils.getObj().setEmbed(getString(R.string.report_support), title,this);
        setSupportActionBar(toolbar);
        // Safe to dereference here because the toolbar was installed as the action bar on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));

        FontUtils.getObj().setEmbed(getString(R.string.suggestion_subtitle), subtitle,this);
        FontUtils.getObj().setEmbed(getString(R.string.issues), issue,this);
        FontUtils.getObj().setEmbed(getString(R.string.Suggestions), suggest,this);
        FontUtils.getObj().setEmbed(getString(R.string.add_image), add_image_text,this);
        FontUtils.getObj().setEmbed(getString(R.string.send), send,this);

        add_img_icon.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ic_add_black_24dp,this));

        text_layout.setHint(FontUtils.getObj().embedHint(getString(R.string.describe_happen), this));
        // Must run before listenObservers, which reads generalPreseneter.
        initPresenters();
        listenObservers();
    }

    @OnClick(R.id.delete_pic)
    public void onDeletePicClick() {
        // Clearing the photo means the next send goes with no attachment.
        myPhoto = null;
        add_image_layout.setVisibility(View.VISIBLE);
        select_image_layout.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item is treated as back navigation, including the home-as-up arrow set in
        // onCreate.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (AndroidPermissions.isSuccessRequestPermission(requestCode, permissions, grantResults)) {
            // Only the first permission in the result is checked; the gallery opens only when it
            // is READ_EXTERNAL_STORAGE.
            if (permissions.length != 0) {
                if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE))
                    FileUtils.getInstance().openGallery(this, REQUEST_GALLERY);
            }
        }
    }

    @Override
    public void onRetry(boolean isRetry) {
        // A retry reruns the full send path, including validation and the network check.
        if(isRetry){
            onSendClick();
        }
    }

    @OnClick(R.id.send)
    public void onSendClick() {
        // Checks run in order: a type must be chosen, then a non-blank description, then a network
        // connection. For example, with issue checked and the description "   ", the trimmed
        // length is 0, so the field shows an error and nothing is sent.
        if(!issue.isChecked()&&!suggest.isChecked()){
            choose_one.setVisibility(View.VISIBLE);
            FontUtils.getObj().setEmbed(getString(R.string.choose_one), choose_one,this);
        }else if(desc.getText().toString().trim().length()==0){
            text_layout.setError(FontUtils.getObj().embedHint(getString(R.string.describe_happen), this)
            );
        }else if(UtilHttp.isNetwork(this)){
            progressDialog = new ProgressDialog(this);
            // When MDetect reports that the device is not Unicode, the text is converted with
            // Rabbit.uni2zg before it is shown.
            progressDialog.setMessage(MDetect.INSTANCE.isUnicode()?getResources().getString(R.string.progress_text):Rabbit.uni2zg(getResources().getString(R.string.progress_text)));
            progressDialog.setTitle("");
            // The dialog cannot be cancelled, so it stays up until one of the observers dismisses
            // it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            SupportObj supportObj = new SupportObj();
            // The type defaults to "issue" and changes only if suggest is checked. Issue checked
            // gives "issue"; suggest checked gives "suggest".
            supportObj.setType("issue");
            if(suggest.isChecked()){
                supportObj.setType("suggest");
            }
            // The description goes through Rabbit.zg2uni, the opposite direction from the display
            // text, when the device is not Unicode.
            supportObj.setDescription(MDetect.INSTANCE.isUnicode()?desc.getText().toString().trim():Rabbit.zg2uni(desc.getText().toString().trim()));
            // The sender id and display name come from the user details in the session.
            supportObj.setSender_id(SessionManager.getObjectInstance(this).getUserDetails().getId());
            supportObj.setSender_name(SessionManager.getObjectInstance(this).getUserDetails().getDisplay_name()    );
            generalPreseneter.sendSupport(this, supportObj,myPhoto);
        }else{
            // With no network, a snackbar is anchored to the send button and no request is made.
            MessageUtil.showLongSnackBar(this,MDetect.INSTANCE.isUnicode()?getString(R.string.connection_lost):Rabbit.uni2zg(getString(R.string.connection_lost)),send,this);
        }
    }
}
