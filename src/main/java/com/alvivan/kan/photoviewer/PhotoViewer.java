/*
 * Pages through the photos attached to one post and lets the viewer save the current photo or, on
 * their own post, edit its caption. open() passes the user id, post id and starting index.
 * onCreate sets up the toolbar, creates the PostPresenter, subscribes to its edit and error
 * results, then observes the post's attachments and fills the PhotoSliderAdapter from them. A page
 * listener keeps currentposition, which downloadImage and showEditView use to pick the attachment
 * from photoList. A caption edit goes through postPresenter.updatePhotoText behind a
 * ProgressDialog, and the result and error observers dismiss that dialog.
 */
package com.alvivan.kan.photoviewer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.alvivan.kan.R;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.taxonomy.Attachments;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.photoviewer.adapter.PhotoSliderAdapter;
import com.alvivan.kan.post.presenter.PostPresenter;

import java.util.List;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

public class PhotoViewer extends BaseActivity {

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.photo_description)
    public TextView description;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public PhotoSliderAdapter sliderAdapter;

    /**
     * Page to show first. It is read from the INDEX extra and applied once, when the first
     * non-empty attachment list arrives.
     */
    public int index;

    public long userID;
    public long postID;

    public static String INDEX = "INDEX";
    public static String USER_ID = "USER_ID";
    public static String POST_ID = "POST_ID";
    /**
     * Stays null until the presenter delivers a non-empty list, and the download and edit menu
     * actions do nothing while it is null.
     */
    public List<Attachments> photoList;
    public PostPresenter postPresenter;
    public ProgressDialog progressDialog;
    /**
     * Index in photoList of the page on screen. It stays 0 until the pager reports a page.
     */
    public int currentposition;

    public static void open(Context context, long user_id, long post_id, int index) {
        Intent intent = new Intent(context, PhotoViewer.class);
        intent.putExtra(INDEX, index);
        intent.putExtra(USER_ID, user_id);
        intent.putExtra(POST_ID, post_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_viewer_layout);
        ButterKnife.bind(this, this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(
                FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));
        getSupportActionBar().setTitle("");
        toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_more_vert_black_24dp));

        // The presenter must exist before listenObservers and the attachment query below use it.
        initPresenter();
        listenObservers();

        Intent intent = getIntent();
        index = intent.getIntExtra(INDEX, 0);
        userID = intent.getLongExtra(USER_ID, 0);
        postID = intent.getLongExtra(POST_ID, 0);

        // Only a non-empty result replaces photoList; an empty list leaves the earlier value in
        // place. The first list fills the pager and opens it at index.
        postPresenter.getAttachmentByPostId(postID, userID).observe(this, new Observer<List<Attachments>>() {
            @Override
            public void onChanged(List<Attachments> photoList) {
                if (photoList.size() > 0) {
                    if (PhotoViewer.this.photoList == null) {
                        // This runs after onCreate has returned, because LiveData calls an
                        // observer only once the activity is started, so sliderAdapter has already
                        // been created and set on the pager.
                        sliderAdapter.setData(photoList);
                        viewPager.setCurrentItem(index);
                    }
                    PhotoViewer.this.photoList = photoList;
                }
            }
        });

        sliderAdapter = new PhotoSliderAdapter(this);
        viewPager.setAdapter(sliderAdapter);
        // During a drag, onPageScrolled reports the left-most visible page, so currentposition can
        // briefly name the page being left; onPageSelected then sets the page the pager settles
        // on.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentposition = position;
            }

            @Override
            public void onPageSelected(int position) {
                currentposition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The post's owner gets photo_option_menu; every other user gets
        // other_user_photo_option_menu, the same menu CommentPhotoViewer shows.
        int id = userID == SessionManager.getObjectInstance(this).getUserDetails().getId() ? R.menu.photo_option_menu : R.menu.other_user_photo_option_menu;
        getMenuInflater().inflate(id, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.download) {
            // Both actions index photoList with currentposition, so they are ignored until the
            // attachments have loaded.
            if (photoList != null) downloadImage();
        } else if (item.getItemId() == R.id.edit) {
            if (photoList != null) showEditView();
        } else {
            // Any other id, including the toolbar's up arrow, closes the screen.
            onBackPressed();
        }
        return true;
    }

    private void downloadImage() {
        // The image is requested by the id of the attachment at currentposition, then saved and
        // announced to the media scanner as in CommentPhotoViewer.
        Glide.with(this).asBitmap().load("http://cloud.photo-service.example:8080/v1/load_image/photo/" + photoList.get(currentposition).getId()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = FileUtils.getInstance().downloadImage(PhotoViewer.this, resource);
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);
                Toast.makeText(PhotoViewer.this, "Downloaded", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    private void showEditView() {
        // Full-width dialog pinned to the bottom of the screen that holds the caption field and
        // the update button.
        Dialog dialog = new Dialog(this, R.style.NDMBottomSheetDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.photo_edit_layout);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();

        MaterialButton update = dialog.findViewById(R.id.update);
        TextInputEditText input_box = dialog.findViewById(R.id.input_box);
        // When MDetect reports that the device does not render Unicode, the stored caption is
        // passed through Rabbit.uni2zg before it is shown, and the edited text goes back through
        // zg2uni on update, so the presenter receives text in the same form it came in.
        input_box.setText(MDetect.INSTANCE.isUnicode() ? photoList.get(currentposition).getDescription() : Rabbit.uni2zg(photoList.get(currentposition).getDescription()));
        FontUtils.getObj().setEmbed(getString(R.string.update), update, this);

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network, the dialog stays open with the typed text and only a short
                // message appears.
                if (UtilHttp.isNetwork(PhotoViewer.this)) {
                    progressDialog = new ProgressDialog(PhotoViewer.this);
                    progressDialog.setMessage(MDetect.INSTANCE.isUnicode() ? getResources().getString(R.string.loading) : Rabbit.uni2zg(getResources().getString(R.string.loading)));
                    progressDialog.setTitle("");
                    // The dialog cannot be cancelled, so it stays on screen until an observer in
                    // listenObservers dismisses it on an edit result or an error.
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    postPresenter.updatePhotoText(photoList.get(currentposition).getId(), MDetect.INSTANCE.isUnicode() ? input_box.getText().toString().trim() : Rabbit.zg2uni(input_box.getText().toString().trim()));
                    // The edit dialog closes at once, without waiting for the server's answer.
                    dialog.dismiss();
                } else {
                    MessageUtil.showShortMsg(getString(R.string.connection_lost), PhotoViewer.this);
                }
            }
        });

        input_box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or whitespace-only text disables the button. This check runs only for
                // edits made after the listener is attached, so the prefilled caption set above
                // does not change the button's state.
                if (input_box.getText().toString().trim().length() == 0) {
                    update.setEnabled(false);
                    update.setBackgroundColor(ContextCompat.getColor(PhotoViewer.this, R.color.lightBrown));
                    update.setTextColor(ContextCompat.getColor(PhotoViewer.this, R.color.white));
                } else {
                    update.setEnabled(true);
                    update.setBackgroundColor(ContextCompat.getColor(PhotoViewer.this, R.color.colorSecondaryVariant));
                }
            }
        });
    }

    private void initPresenter() {
        // ViewModelProviders ties the presenter to this activity's scope, so the same instance is
        // returned after a configuration change.
        postPresenter = ViewModelProviders.of(this).get(PostPresenter.class);
        postPresenter.initPresenter(this);
    }

    private void listenObservers() {
        postPresenter.getPhotoEditResult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                // Only a result whose description is "updated", in any letter case, closes the
                // progress dialog; other results leave it showing.
                if (result.getMsg_desc().equalsIgnoreCase("updated")) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
        postPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError error) {
                // Any error emission closes the progress dialog, but only PHOTOTEXTCHANGEERROR
                // shows a message, and a null error only dismisses the dialog.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (error != null) {
                    if (error.getError_desc().equalsIgnoreCase("PHOTOTEXTCHANGEERROR")) {
                        MessageUtil.showShortMsg("Can't update", PhotoViewer.this);
                    }
                }
            }
        });
    }
}
