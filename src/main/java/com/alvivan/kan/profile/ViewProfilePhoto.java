/*
 * Shows one user's profile or cover photo, loaded by photo id, and lets the signed-in owner
 * replace it. The edit button leads through the storage permission check to the gallery, then to a
 * UCrop crop written into the cache dir, then to an upload through the activity-scoped
 * ProfilePresenter. The presenter's LiveData observers close the progress dialog and, on success,
 * store the returned user in the session, reload the image and post an event. The type extra picks
 * profile or cover at every step: URL, crop ratio and upload. progressDialog is shared between the
 * upload start and both observers.
 */
package com.alvivan.kan.profile;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.user.ProfileUpload;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.AndroidPermissions;
import com.alvivan.kan.general.utils.CustomEvents;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilGeneral;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.profile.presenter.ProfilePresenter;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

import org.greenrobot.eventbus.EventBus;

public class ViewProfilePhoto extends BaseActivity {

    /**
     * Extra keys written by open and read back in onCreate.
     */
    public static String USERID = "userid";
    public static String USERNAME = "userName";
    public static String TYPE = "type";
    public static String PHOTO = "photo";
    /**
     * Request code for the gallery pick; onActivityResult matches it to start cropping.
     */
    public static final int REQUEST_GALLERY = 111;
    public ProfilePresenter profilePresenter;
    public long userID;
    public String userName;
    /**
     * "profile" in any case selects the profile photo and any other value the cover;
     * equalsIgnoreCase is called on it, so it must not be null.
     */
    public String type;
    public String photo;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.image_selected)
    public ImageView imageSelected;
    @BindView(R.id.edit_image)
    public MaterialButton editImage;

    /**
     * Created anew for each upload in setResultOk and dismissed by whichever observer fires.
     */
    public ProgressDialog progressDialog;

    /**
     * Packs all four values into extras; the userID given here decides whether the edit button is
     * shown.
     */
    public static void open(Context context, long userID, String userName, String type, String photo) {
        Intent intent = new Intent(context, ViewProfilePhoto.class);
        Bundle bundle = new Bundle();
        bundle.putLong(USERID, userID);
        bundle.putString(USERNAME, userName);
        bundle.putString(TYPE, type);
        bundle.putString(PHOTO, photo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Both observers are tied to this activity's lifecycle, so LiveData delivers only while it is
     * active and drops them when it is destroyed.
     */
    private void listenObservers() {
        profilePresenter.getUploadResult().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // The dialog is closed before the null check, so a null result also ends the wait.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (user != null) {
                    // Replaces the stored session with the returned user, keeping the current
                    // language setting and passing 0 in one slot.
                    SessionManager.getObjectInstance(ViewProfilePhoto.this).
                            createLoginSession(user.getId(), user.getUsername(), user.getPassword(),
                                    user.getNickname(), user.getPhone_number(), user.getEmail(),
                                    user.getFbID(), user.getOrganizationID(),
                                    user.getRegistered_date(), user.getLoginType(),
                                    user.getStatus(), user.getDisplay_name(),
                                    user.getFirst_name(), user.getLast_name(),
                                    user.getProfile(), user.getUser_level(),
                                    user.getGender(), 0,
                                    user.getBio(), user.getWork_place(), user.getEducation(),
                                    user.getCurrent_city(), user.getHome_town(),
                                    user.getBirthday(), user.getCover_photo(), SessionManager.getObjectInstance(ViewProfilePhoto.this).getLanguage(),
                                    user.isReturnUser(), user.getProfile_photo_id(), user.getCover_photo_id(), user.getVerify_status(),
                                    user.getProfile_link(), user.getFollower_count(), user.getFollowing_count());

                    CustomEvents.getInstance().LoginEvent(ViewProfilePhoto.this, user.getLoginType());
                    // Reloads using the id from the returned user, not the photo extra, so the new
                    // upload is shown.
                    if (type.equalsIgnoreCase("profile")) {
                        FileUtils.loadImage(imageSelected, "http://images.example:8080/v1/load_image/profile/" + user.getProfile_photo_id(), ViewProfilePhoto.this);
                    } else {
                        FileUtils.loadImage(imageSelected, "http://images.example:8080/v1/load_image/cover/" + user.getCover_photo_id(), ViewProfilePhoto.this);
                    }
                    // Tells other screens through EventBus that the profile changed.
                    EventBus.getDefault().post(new NDMEvent.SuccessEvent("profile_update"));
                }
            }
        });

        profilePresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (postError != null) {

                    // Shows a fixed message; the content of postError is not read.
                    MessageUtil.showShortMsg("Upload Error", ViewProfilePhoto.this);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_photo_view_layout);
        // Binding must come before the toolbar and image view are used.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        UtilGeneral.clearCache(this);
        // Without the extra the id is 0, which then only matches a session user with id 0.
        userID = getIntent().getLongExtra(USERID, 0);
        userName = getIntent().getStringExtra(USERNAME);
        type = getIntent().getStringExtra(TYPE);
        photo = getIntent().getStringExtra(PHOTO);
        getSupportActionBar().setTitle(FontUtils.getObj().embedHint(userName, this));
        if (type.equalsIgnoreCase("profile")) {
            FileUtils.loadImage(imageSelected, "http://images.example:8080/v1/load_image/profile/" + photo, this);
        } else {
            FileUtils.loadImage(imageSelected, "http://images.example:8080/v1/load_image/cover/" + photo, this);

        }
        // The presenter is scoped to this activity, so it outlives configuration changes; it must
        // be initialised before observers are attached.
        profilePresenter = ViewModelProviders.of(this).get(ProfilePresenter.class);
        profilePresenter.initPresenter(this);
        listenObservers();

        FontUtils.getObj().setEmbed(getString(R.string.edit), editImage, this);
        // Edit is visible only when the viewed user id equals the signed-in user's id.
        editImage.setVisibility(userID == SessionManager.getObjectInstance(this).getUserDetails().getId() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item, the Up arrow included, is handled as Back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    //for ucrop editor
    public boolean lockAspectRatio = true, setBitmapMaxWidthHeight = false;
    /**
     * Profile crops use 1:1; the 1000 by 1000 cap applies only when setBitmapMaxWidthHeight is
     * true, which it is not by default; JPEG quality is 80.
     */
    public int ASPECT_RATIO_X = 1, ASPECT_RATIO_Y = 1, bitmapMaxWidth = 1000, bitmapMaxHeight = 1000, IMAGE_COMPRESSION = 80;

    private void cropImage(Uri sourceUri) {
        // The crop output goes into the cache dir under the source's display name, or a millisecond
        // count without one; an unusable name cancels the edit.
        String displayName = queryName(getContentResolver(), sourceUri);
        File destinationFile = cacheFileFor(displayName == null ? String.valueOf(System.currentTimeMillis()) : displayName);
        if (destinationFile == null) {
            setResultCancelled();
            return;
        }
        Uri destinationUri = Uri.fromFile(destinationFile);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(IMAGE_COMPRESSION);

        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

//        Aspect ratio options
        if (lockAspectRatio) {
            float ratioX, ratioY;
            // Cover crops use 16:9, so a crop 1600 wide is 900 high.
            if (type.equalsIgnoreCase("profile")) {
                ratioX = ASPECT_RATIO_X;
                ratioY = ASPECT_RATIO_Y;
            } else {
                ratioX = 16f;
                ratioY = 9f;
            }
            options.withAspectRatio(ratioX, ratioY);
        }

        if (setBitmapMaxWidthHeight)
            options.withMaxResultSize(bitmapMaxWidth, bitmapMaxHeight);

        // UCrop opens its own activity and returns with UCrop.REQUEST_CROP to onActivityResult.
        UCrop.of(sourceUri, destinationUri)
                .withOptions(options)
                .start(this);

    }

    /**
     * getName drops any directory part, so "a/b/x.jpg" becomes cache/x.jpg; the canonical parent
     * check still returns null for a name like "..", whose file resolves above the cache dir, and
     * for any IOException.
     */
    private File cacheFileFor(String displayName) {
        File cacheDir = getCacheDir();
        File file = new File(cacheDir, new File(displayName).getName());
        try {
            if (cacheDir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile())) {
                return file;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    /**
     * A null intent cancels; otherwise the cropped file's URI goes straight to the upload.
     */
    private void handleUCropResult(Intent data) {
        if (data == null) {
            setResultCancelled();
            return;
        }
        final Uri resultUri = UCrop.getOutput(data);
        setResultOk(resultUri);
    }

    /**
     * Reads DISPLAY_NAME from the first row of the provider's result and closes the cursor before
     * returning. Without a result, that column or a row it returns null.
     */
    public static String queryName(ContentResolver resolver, Uri uri) {
        Cursor returnCursor =
                resolver.query(uri, null, null, null, null);
        if (returnCursor == null) {
            return null;
        }
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        // A negative index means the column is absent; moveToFirst is false for an empty result.
        if (nameIndex < 0 || !returnCursor.moveToFirst()) {
            returnCursor.close();
            return null;
        }
        String name = returnCursor.getString(nameIndex);
        returnCursor.close();
        return name;
    }


    /**
     * Uploads for the signed-in user from the session, not the viewed userID; the two match
     * because edit is shown only in that case.
     */
    private void setResultOk(Uri uri) {
        final ProfileUpload profileUpload = new ProfileUpload();
        profileUpload.setUserId(SessionManager.getObjectInstance(this).getUserDetails().getId());
        profileUpload.setName(SessionManager.getObjectInstance(this).getUserDetails().getDisplay_name());
        profileUpload.setPhoto_type(type);
        if (UtilHttp.isNetwork(this)) {
            progressDialog = new ProgressDialog(this);
            // The progress text is passed through Rabbit.uni2zg when MDetect reports that the
            // device is not Unicode.
            progressDialog.setMessage(MDetect.INSTANCE.isUnicode() ? getResources().getString(R.string.progress_text) : Rabbit.uni2zg(getResources().getString(R.string.progress_text)));
            progressDialog.setTitle("");
            // Not cancelable, so it stays until one of the observers dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            profilePresenter.uploadProfile(profileUpload, uri);
        } else {
            // With no network nothing is sent and no dialog is shown.
            MessageUtil.showShortMsg(getString(R.string.connection_lost), this);
        }
    }

    private void setResultCancelled() {
        MessageUtil.showShortMsg("Cancel", this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission of a successful request is checked; a storage grant opens the
        // gallery.
        if (AndroidPermissions.isSuccessRequestPermission(requestCode, permissions, grantResults) && permissions.length != 0) {
            switch (permissions[0]) {
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    FileUtils.getInstance().openGallery(ViewProfilePhoto.this, REQUEST_GALLERY);
                    break;
            }
        }

    }
    @OnClick(R.id.edit_image)
    public void onEditClick() {
        // The gallery opens here only when checkPermission returns true; otherwise
        // onRequestPermissionsResult opens it after a storage grant.
        if (AndroidPermissions.checkPermission(ViewProfilePhoto.this, AndroidPermissions.EXTERNAL_STORAGE_PERMISSION)) {
            FileUtils.getInstance().openGallery(ViewProfilePhoto.this, REQUEST_GALLERY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
        }

        // Any non-OK result or unknown request code ends with the "Cancel" message.
        switch (requestCode) {
            case REQUEST_GALLERY:
                if (resultCode == RESULT_OK) {
                    // getData is the URI of the picked image, which becomes the crop source.
                    cropImage(data.getData());
                } else {
                    setResultCancelled();
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    handleUCropResult(data);
                } else {
                    setResultCancelled();
                }
                break;
            case UCrop.RESULT_ERROR:
                setResultCancelled();
                break;
            default:
                setResultCancelled();
                break;
        }
    }
}
