/*
 * Shows one photo full screen in a zoomable view and lets the viewer save it to the device. open()
 * puts the user id and photo path into the launch intent. onCreate reads them back, sets up the
 * toolbar and loads the photo into the PhotoView through FileUtils. The options menu appears only
 * when the photo's user is not the signed-in user. Its download item fetches the bitmap again
 * through Glide, saves it through FileUtils and asks the media scanner to index the saved file.
 */
package com.alvivan.kan.photoviewer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alvivan.kan.R;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.photoviewer.zoomImage.PhotoView;

public class CommentPhotoViewer extends BaseActivity {

    /**
     * Path segment that onCreate passes to FileUtils.loadPhotoById and that downloadImage appends
     * to the image service address; it comes from the PHOTO_URL extra.
     */
    public String photo_url;
    public long user_id;

    public static String USER_ID = "USER_ID";
    public static String PHOTO_URL = "PHOTOURL";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.photo)
    public PhotoView photo;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a Context that is not an activity, such as the application
     * context, start this screen.
     */
    public static void open(Context context, long user_id, String photo_url) {
        Intent intent = new Intent(context, CommentPhotoViewer.class);
        intent.putExtra(USER_ID, user_id);
        intent.putExtra(PHOTO_URL, photo_url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_photo_viewer_layout);
        ButterKnife.bind(this, this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(
                FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));
        getSupportActionBar().setTitle("");
        toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_more_vert_black_24dp));
        // A missing extra gives 0, and onCreateOptionsMenu then compares that 0 with the signed-in
        // user's id.
        user_id = getIntent().getLongExtra(USER_ID, 0);
        photo_url = getIntent().getStringExtra(PHOTO_URL);
        FileUtils.loadPhotoById(photo, photo_url, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When the ids match, nothing is inflated, so the owner gets no download item and only the
        // up arrow reaches onOptionsItemSelected.
        if (user_id != SessionManager.getObjectInstance(this).getUserDetails().getId()) {
            getMenuInflater().inflate(R.menu.other_user_photo_option_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.download) {
            downloadImage();
        } else {
            onBackPressed();
        }
        return true;
    }

    private void downloadImage() {
        Glide.with(this).asBitmap().load("http://cloud.photo-service.example:8080/v1/load_image/photo/" + photo_url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Broadcasting the saved file's Uri asks the media scanner to add it, so the
                // picture shows up in gallery apps.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = FileUtils.getInstance().downloadImage(CommentPhotoViewer.this, resource);
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);
                Toast.makeText(CommentPhotoViewer.this, "Downloaded", Toast.LENGTH_LONG).show();
            }

            // The bitmap is used only inside onResourceReady and no reference to it is kept, so
            // there is nothing to release here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }
}
