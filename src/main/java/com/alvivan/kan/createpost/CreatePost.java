/*
 * Screen for writing a new post or editing an existing one, with text and photos. onCreate binds
 * views, sets up a horizontal photo strip and two view-model presenters, then prefills the form
 * from a share intent or, when a post id above zero is passed, from the stored post. myPhotoList
 * is the state shared by everything: camera, gallery, share and edit loading add to it, and
 * adapter callbacks replace or remove entries. Most changes are pushed to MediaAdapter and
 * re-evaluate whether the post button is enabled. onCreateClick hands text and photos to
 * CreatePostPresenter, whose created-post and error LiveData then close the screen or re-enable
 * the button.
 */
package com.alvivan.kan.createpost;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.alvivan.kan.R;
import com.alvivan.kan.createpost.adapter.MediaAdapter;
import com.alvivan.kan.createpost.media.MediaInterface;
import com.alvivan.kan.createpost.media.entity.MyPhoto;
import com.alvivan.kan.createpost.presenter.CreatePostPresenter;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.post.PostByUser;
import com.alvivan.kan.general.entity.post.PostOffline;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.AndroidPermissions;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.message.ExitConfirmFragment;
import com.alvivan.kan.post.listener.PostCreateListener;
import com.alvivan.kan.post.presenter.PostPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

public class CreatePost extends BaseActivity implements MediaInterface, PostCreateListener {
    /**
     * Request codes passed to openCamera and openGallery and matched again in onActivityResult to
     * tell the two results apart.
     */
    public static final int REQUEST_CAMERA = 0;
    public static final int REQUEST_GALLERY = 1;
    /**
     * Extra key written by getIntent(Context, long) and read in onCreate with a default of 0, so
     * an intent without it opens a blank post.
     */
    public static String POSTID = "postid";

    @BindView(R.id.cancel)
    public MaterialButton cancel;
    @BindView(R.id.create_post)
    public MaterialButton createPost;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.user_image)
    public CircleImageView userImage;
    @BindView(R.id.post_content)
    public TextInputEditText postContent;

    @BindView(R.id.photo_list)
    public RecyclerView photoList;

    @BindView(R.id.camera)
    public MaterialButton cameraBtn;
    @BindView(R.id.gallery)
    public MaterialButton galleryBtn;

    public CreatePostPresenter createPostPresenter;
    public PostPresenter postPresenter;

    public MediaAdapter mediaAdapter;

    /**
     * Ordered photos shown in the strip and sent on submit; entries are "edit" entries (stored url
     * or replaced uri) or "bind" entries holding a loaded bitmap.
     */
    public ArrayList<MyPhoto> myPhotoList = new ArrayList<>();
    public ProgressDialog progressDialog;
    /**
     * 0 means a new post; a value above zero loads that stored post and is copied into
     * PostByUser.setId on submit.
     */
    public long postID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_post_view);
        // Must run before any view field is used: it fills the @BindView fields and attaches the
        // cancel and create_post click handlers.
        ButterKnife.bind(CreatePost.this, CreatePost.this);
        setSupportActionBar(toolbar);

        // Stays 0 when the screen is opened through the share sheet rather than getIntent(Context,
        // long).
        postID = getIntent().getLongExtra(POSTID, 0);

        FontUtils.getObj().setEmbed(getString(R.string.create_post), createPost, this);
        postContent.setHint(FontUtils.getObj().embedHint(getString(R.string.what_happening), this));

        FontUtils.getObj().setEmbed(getString(R.string.camera), cameraBtn, this);
        FontUtils.getObj().setEmbed(getString(R.string.gallery), galleryBtn, this);

        // Shows the signed-in user's profile photo, looked up from the session's user details.
        FileUtils.loadUserPhotoById(userImage, SessionManager.getObjectInstance(this).getUserDetails().getProfile_photo_id(), this);

        mediaAdapter = new MediaAdapter(this,this);
        photoList.setAdapter(mediaAdapter);
// Horizontal so the selected photos scroll sideways in a single row.
LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoList.setLayoutManager(linearLayoutManager);

        // Both presenters are scoped to this activity, and initPresenter(this) has to run before
        // the observers and calls below use them.
        createPostPresenter = ViewModelProviders.of(this).get(CreatePostPresenter.class);
        createPostPresenter.initPresenter(this);

        postPresenter = ViewModelProviders.of(this).get(PostPresenter.class);
        postPresenter.initPresenter(this);

        // Get intent, action and MIME type
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Only ACTION_SEND with a MIME type is handled: "text/plain" fills the text, any
        // "image/..." adds one photo, and every other type is ignored.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                handleSharedText(intent); // Handle text being sent
            } else if (type.startsWith("image/")) {
                handleSharedImage(intent); // Handle single image being sent
            }
        }

        // Editing: the stored post fills the text field and photo list the first time the LiveData
        // emits it. Later changes to the stored post (this edit's own save, a feed reload) would add
        // its photos again, so the observer goes.
        if (postID > 0 ) {
            // Reads the signed-in user's stored copy of post postID; the form is filled in the
            // observer below.
            final LiveData<PostOffline> storedPost = postPresenter.getPostbyID(SessionManager.getObjectInstance(this).getUserDetails().getId(), postID, false);
            storedPost.observe(CreatePost.this, new Observer<PostOffline>() {
                @Override
                public void onChanged(final PostOffline postOffline) {
                    if (postOffline != null) {
                        storedPost.removeObserver(this);
                        // Empty stored content leaves the field empty; when MDetect reports a
                        // non-Unicode device the text is converted with uni2zg for display, the
                        // reverse of the zg2uni done in onCreateClick.
                        if (!postOffline.getPost().getPost_content().equalsIgnoreCase("")) {
                            if (!MDetect.INSTANCE.isUnicode()) {
                                postContent.setText(Rabbit.uni2zg(postOffline.getPost().getPost_content()));
                            } else
                                postContent.setText(postOffline.getPost().getPost_content());
                        }

                        if (postOffline.getAttachments().size() > 0) {
                            for (int p = 0; p < postOffline.getAttachments().size(); p++) {
                                // Each attachment is first added as an "edit" entry at position p,
                                // so the list holds every attachment before any bitmap arrives;
                                // three attachments give entries at 0, 1 and 2.
                                final MyPhoto editEntry = new MyPhoto("edit", null, postOffline.getAttachments().get(p).getUrl(), p);
                                myPhotoList.add(p, editEntry);

                                // Final copy so the async Glide callback reads the right attachment.
                                final int index = p;

                                // Each bitmap is fetched asynchronously by attachment id, so
                                // callbacks can finish in any order and after the user has changed
                                // the list.
                                Glide.with(CreatePost.this)
                                        .asBitmap()
                                        .load("http://cloud.app.example:8080/v1/load_image/photo/" + postOffline.getAttachments().get(p).getId())
                                        .into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                // Swaps editEntry at its current position for a
                                                // "bind" entry holding the loaded bitmap. If editEntry
                                                // is no longer in the list, nothing is swapped.
                                                int current = -1;
                                                // Found by identity, not index: if photo 0 was
                                                // deleted before attachment 1 finished loading,
                                                // attachment 1's entry now sits at 0 and is replaced
                                                // there.
                                                for (int i = 0; i < myPhotoList.size(); i++) {
                                                    if (myPhotoList.get(i) == editEntry) {
                                                        current = i;
                                                        break;
                                                    }
                                                }
                                                if (current < 0)
                                                    return;
                                                myPhotoList.remove(current);
                                                // The new "bind" entry keeps the attachment's
                                                // original index p and the same url form as the edit
                                                // entry it replaces.
                                                myPhotoList.add(current, new MyPhoto("bind", resource, "http://cloud.app.example:8080/v1/load_image/photo/" + postOffline.getAttachments().get(index).getId(), index));
                                                // Pushes the list to the adapter and re-evaluates
                                                // the post button.
                                                refreshPhotoList(CreatePost.this);
                                            }

                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {

                                            }
                                        });
                            }

                        }
                    }
                }
            });
        }

        // Sets the initial button state after any shared text or image was added; photos from an
        // edited post update it later through refreshPhotoList.
        postButtonStateSetup();

        postContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated on every edit, so typing only spaces keeps the button disabled
                // because the check trims the text.
                refreshPostButton(CreatePost.this);
            }
        });

        cameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo count is checked before the permission; when a CAMERA permission
                // request later succeeds, onRequestPermissionsResult opens the camera.
                if (isPhotoCountValid(CreatePost.this) && AndroidPermissions.checkPermission(CreatePost.this, AndroidPermissions.CAMERA_PERMISSION))
                    FileUtils.getInstance().openCamera(CreatePost.this, REQUEST_CAMERA);
            }
        });

        galleryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as the camera button, using the storage permission and the gallery.
                if (isPhotoCountValid(CreatePost.this) && AndroidPermissions.checkPermission(CreatePost.this, AndroidPermissions.EXTERNAL_STORAGE_PERMISSION))
                    FileUtils.getInstance().openGallery(CreatePost.this, REQUEST_GALLERY);
            }
        });

        createPostPresenter.getCreatedPost().observe(this, new Observer<PostOffline>() {
            @Override
            public void onChanged(PostOffline postOffline) {
                // An id above zero marks a saved post; values without one are ignored and the
                // screen stays open.
                if (postOffline.getPost().getId() > 0) {
                    // Clears the directory FileUtils manages for this app, then dismisses the
                    // progress dialog, empties the form and closes the screen.
                    FileUtils.deleteDirectory(CreatePost.this.getApplicationContext());

                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();

                    postContent.setText("");
                    myPhotoList = new ArrayList<>();

                    CreatePost.this.finish();
                }
            }
        });

        createPostPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                // Only "uploaderror" dismisses the progress dialog and re-enables the post button
                // so the user can send again.
                if (postError.getError_desc().equalsIgnoreCase("uploaderror")) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();

                    createPost.setEnabled(true);
                }
            }
        });
    }

    /**
     * Static entry point used from the edit-loading callback; delegates to addToList.
     */
    static void refreshPhotoList(CreatePost createPost) {
        createPost.addToList();
    }

    /**
     * Hands myPhotoList to the adapter and recomputes the post button state.
     */
    private void addToList() {
        mediaAdapter.setNewData(myPhotoList);
        postButtonStateSetup();
    }

    /**
     * Static entry point used by the text watcher.
     */
    static void refreshPostButton(CreatePost createPost) {
        createPost.postButtonStateSetup();
    }

    /**
     * Static entry point used by the camera and gallery click handlers.
     */
    static boolean isPhotoCountValid(CreatePost createPost) {
        return createPost.checkPhotoSize();
    }

    private boolean checkPhotoSize() {
        // Blocks a pick once four photos are held: size 3 returns true, size 4 shows the snackbar
        // and returns false. Share, edit loading and activity results do not pass through this
        // check.
        if (myPhotoList.size() > 3) {
            MessageUtil.showShortSnackBar("You can select 4 images!", createPost);
            return false;
        }

        return true;
    }

    /**
     * Builds an intent for this screen with postId under POSTID; passing 0 opens a blank editor.
     */
    public static Intent getIntent(Context context, long postId)  {
        Intent intent = new Intent(context, CreatePost.class);
        Bundle mBundle = new Bundle();
        mBundle.putLong(POSTID, postId);
        intent.putExtras(mBundle);
        return intent;
    }

    private void postButtonStateSetup() {
        // Disabled only when the trimmed text is empty and no photo is held; "  " with zero photos
        // stays disabled, while one photo enables it whatever the text.
        if (postContent.getText().toString().trim().length() == 0 && myPhotoList.size() == 0) {
            createPost.setEnabled(false);
            createPost.setBackgroundColor(ContextCompat.getColor(this, R.color.lightBrown));
            createPost.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            createPost.setEnabled(true);
            createPost.setBackgroundColor(ContextCompat.getColor(this, R.color.colorSecondaryVariant));
        }
    }

    /**
     * Same refresh as addToList, but for a given list.
     */
    private void showPhotoInList(List<MyPhoto> postList) {
        mediaAdapter.setNewData(postList);
        postButtonStateSetup();
    }

    @OnClick(R.id.cancel)
    public void OnCancelClick() {
        // Goes through onBackPressed so a non-empty form asks for confirmation first.
        onBackPressed();
    }

    /**
     * Adds an image shared from another app to the photo list.
     */
    public void handleSharedImage(Intent intent) {
        // A share without EXTRA_STREAM adds nothing.
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null) {
            myPhotoList.add(FileUtils.getInstance().getImageDataFromShareSheet(imageUri, this));
            showPhotoInList(myPhotoList);
        }
    }

    /**
     * Puts text shared from another app into the post content.
     */
    public void handleSharedText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (sharedText != null) {
            postContent.setText(sharedText);
            // Places the cursor after the shared text.
            postContent.setSelection(sharedText.length());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, such as a cancelled pick, add nothing; FileUtils builds the photo entry
        // from the returned data.
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    myPhotoList.add(FileUtils.getInstance().getImageDataFromCamera(resultCode, data, this));
                    showPhotoInList(myPhotoList);
                }
                break;

            case REQUEST_GALLERY:
                if (resultCode == RESULT_OK) {
                    myPhotoList.add(FileUtils.getInstance().getImageDataFromGallery(resultCode, data, this));
                    showPhotoInList(myPhotoList);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same emptiness test as the post button: an empty form closes with a slide-down
        // animation, otherwise an exit confirmation dialog is shown.
        if (postContent.getText().toString().trim().length() == 0 && myPhotoList.size() == 0) {
            super.onBackPressed();
            overridePendingTransition(R.anim.no_anim, R.anim.slide_down);
        } else {
            ExitConfirmFragment.getInstance().show(getSupportFragmentManager(), "exit");
        }
    }

    @Override
    public void onChangeUri(Uri uri, int position, String actionType) {
        // Positions at or beyond the list size are ignored; otherwise the entry is replaced in
        // place by an "edit" entry holding the new uri.
        if (position < myPhotoList.size()) {
            myPhotoList.remove(position);
            myPhotoList.add(position, new MyPhoto("edit", actionType, uri, 0));
        }
    }

    @Override
    public void onDeletePic(MyPhoto myPhoto, int url, int id) {
        // url is the position to remove in myPhotoList; the list is then pushed to the adapter and
        // the button re-evaluated.
        myPhotoList.remove(url);
        addToList();
    }

    @OnClick(R.id.create_post)
    public void onCreateClick() {
        // Without a network connection nothing is sent and a localized failure snackbar is shown.
        if (UtilHttp.isNetwork(this)) {
            // Non-cancelable, so it stays until the created-post or "uploaderror" observer
            // dismisses it.
            progressDialog = new ProgressDialog(this);
            CharSequence sequence = MDetect.INSTANCE.isUnicode() ? getResources().getString(R.string.progress_text): Rabbit.uni2zg(getResources().getString(R.string.progress_text));
            progressDialog.setMessage(sequence);
            progressDialog.setTitle("");
            progressDialog.setCancelable(false);
            progressDialog.show();

            PostByUser postByUser = new PostByUser();
            // The id is set only when editing; a new post leaves it unset.
            if (postID > 0)
                postByUser.setId(postID);

            // Trimmed text is converted to Unicode with zg2uni on non-Unicode devices, so sent
            // content matches what the edit loader converts back for display.
            String post_content = MDetect.INSTANCE.isUnicode() ? postContent.getText().toString().trim() : Rabbit.zg2uni(postContent.getText().toString().trim());
            postByUser.setPost_content(post_content);
            postByUser.setPost_type("post");
            postByUser.setUser_id(SessionManager.getObjectInstance(this).getUserDetails().getId());
            createPostPresenter.createPost(this, postByUser, myPhotoList);

            // Disabled after sending so another tap cannot submit again; the "uploaderror"
            // observer re-enables it.
            createPost.setEnabled(false);
        } else {
            CharSequence failString = MDetect.INSTANCE.isUnicode() ? getString(R.string.fail_to_post) : Rabbit.uni2zg(getString(R.string.fail_to_post));
            MessageUtil.showLongSnackBar(this, failString.toString(), createPost, this);
        }
    }

    @Override
    public void onRetry(boolean isRetry) {
        // A retry re-runs the whole submission, network check included.
        if (isRetry) {
            onCreateClick();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first permission in the result is examined: CAMERA opens the camera and
        // READ_EXTERNAL_STORAGE opens the gallery.
        if (AndroidPermissions.isSuccessRequestPermission(requestCode, permissions, grantResults)) {
            if (permissions.length != 0) {
                if (permissions[0].equals(android.Manifest.permission.CAMERA)) {
                    FileUtils.getInstance().openCamera(CreatePost.this, REQUEST_CAMERA);
                } else if (permissions[0].equals(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    FileUtils.getInstance().openGallery(CreatePost.this, REQUEST_GALLERY);
                }
            }
        }
    }
}
