/*
 * Lets the user reply to, or share, an existing post, choosing between the two by the action
 * extra. onCreate reads the intent extras, creates two presenters and subscribes to their result
 * LiveData. It then observes the target post from a store chosen by the FROM extra; each emission
 * goes through applyReplyForm into changeForm, which fills the preview card and stores the owner
 * data the submit step needs. Photos from the camera or gallery collect in myPhotoList and show in
 * a horizontal MediaAdapter strip. The submit button sends a CommentObj or a PostByUser through
 * CreatePostPresenter, and the result observers either close the screen or re-enable the form.
 */
package com.alvivan.kan.sharereply;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.alvivan.kan.R;
import com.alvivan.kan.createpost.adapter.MediaAdapter;
import com.alvivan.kan.createpost.media.MediaInterface;
import com.alvivan.kan.createpost.media.entity.MyPhoto;
import com.alvivan.kan.createpost.presenter.CreatePostPresenter;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.comment.CommentData;
import com.alvivan.kan.general.entity.comment.CommentObj;
import com.alvivan.kan.general.entity.likepost.LikedPostOffline;
import com.alvivan.kan.general.entity.post.PostByUser;
import com.alvivan.kan.general.entity.post.PostOffline;
import com.alvivan.kan.general.entity.profilepost.ProfilePostOffline;
import com.alvivan.kan.general.entity.topic.TopicPostOffline;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.AndroidPermissions;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.StaticConstant;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.message.ExitConfirmFragment;
import com.alvivan.kan.post.presenter.PostPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

/**
 * The MediaInterface callbacks onDeletePic and onChangeUri edit myPhotoList in place, so the list
 * stays the single source of the photos that get sent.
 */
public class ReplyShare extends BaseActivity implements MediaInterface {
    /**
     * Extra keys written by getIntent and read back in onCreate; both sides must use the same
     * keys, or the extras come back null or 0.
     */
    public static String ACTION = "action";
    public static String POSTID = "postID";
    public static String FROM = "FROM";
    /**
     * Both presenters are created in initPresenters: postPresenter supplies the post being
     * answered, and createPostPresenter sends the reply or share and reports the outcome.
     */
    public CreatePostPresenter createPostPresenter;
    public PostPresenter postPresenter;

    @BindView(R.id.create_post)
    public MaterialButton createPost;
    @BindView(R.id.toolbar)
    public androidx.appcompat.widget.Toolbar toolbar;
    @BindView(R.id.user_image)
    public CircleImageView userImage;
    @BindView(R.id.post_content)
    public TextInputEditText postContent;
    @BindView(R.id.ronaldo_layout)
    public LinearLayout ronaldo_layout;
    @BindView(R.id.mess_card)
    public CardView mess_card;
    @BindView(R.id.ronaldo_photo)
    public ImageView ronaldo_photo;
    @BindView(R.id.messi_photo)
    public ImageView messi_photo;
    @BindView(R.id.ronaldo_name)
    public TextView ronaldo_name;
    @BindView(R.id.messi_name)
    public TextView messi_name;
    @BindView(R.id.ronaldo_text)
    public TextView ronaldo_text;
    @BindView(R.id.messi_text)
    public TextView messi_text;
    @BindView(R.id.ronaldo_user_name)
    public TextView ronadlo_username;
    @BindView(R.id.messi_user_name)
    public TextView messi_username;
    @BindView(R.id.cancel)
    public MaterialButton cancel;
    @BindView(R.id.camera)
    public MaterialButton cameraBtn;
    @BindView(R.id.gallery)
    public MaterialButton galleryBtn;
    @BindView(R.id.photo_list)
    public RecyclerView photoList;
    @BindView(R.id.ronaldo_profile)
    public CircleImageView ronaldo_profile;
    @BindView(R.id.messi_profile)
    public CircleImageView messi_profile;


    /**
     * Set by changeForm from the observed post and read by onCreateClick. Until the first emission
     * arrives they are null and userID is 0, so a submit before then sends those empty values.
     */
    public String postOwnername, postText;
    /**
     * action picks the comment or share behaviour in changeForm, onCreateClick and the photo-list
     * refresh; from picks the post store in loadPostbyType. Both are compared with
     * equalsIgnoreCase, so a null action throws.
     */
    public String action,from;
    /**
     * Falls back to 0 when the intent carries no postID extra.
     */
    public long postId;

    public MediaAdapter mediaAdapter;
    /**
     * Photos are added by onActivityResult, removed or replaced by the MediaInterface callbacks,
     * read by onCreateClick and onBackPressed, and replaced with an empty list after a successful
     * send.
     */
    public ArrayList<MyPhoto> myPhotoList = new ArrayList<>();


    public long userID;
    /**
     * Request codes that route camera and gallery results in onActivityResult and the pickers
     * reopened by onRequestPermissionsResult.
     */
    public static final int REQUEST_CAMERA = 0;
    public static final int REQUEST_GALLERY = 1;
    /**
     * Replaced by each showLoadingDialog call; all three result observers dismiss it only if it
     * exists and is showing.
     */
    public ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reply_share_layout);
        // Binding has to follow setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this, ReplyShare.this);

        setSupportActionBar(toolbar);

        // The no-argument getIntent() here is Activity's own method, not the static three-argument
        // factory further down.
        action = getIntent().getStringExtra(ACTION);
        postId = getIntent().getLongExtra(POSTID, 0);
        from = getIntent().getStringExtra(FROM);
        // initPresenters must run first, because listenObservers and loadPostbyType both read the
        // presenter fields it sets.
        initPresenters();
        listenObservers();
        loadPostbyType(postId,from);
        // Shows the signed-in user's own avatar from the session, separately from the post owner's
        // avatar shown in the preview.
        FileUtils.loadUserPhotoById(userImage, SessionManager.getObjectInstance(ReplyShare.this).getUserDetails().getProfile_photo_id(), ReplyShare.this);
        FontUtils.getObj().setEmbed(getString(R.string.camera), cameraBtn, ReplyShare.this);
        FontUtils.getObj().setEmbed(getString(R.string.gallery), galleryBtn, ReplyShare.this);

        // The adapter is attached with a horizontal LinearLayoutManager, so picked photos scroll
        // sideways.
        mediaAdapter = new MediaAdapter(this, this);
        photoList.setAdapter(mediaAdapter);
        LinearLayoutManager lnm = new LinearLayoutManager(ReplyShare.this);
        lnm.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoList.setLayoutManager(lnm);
    }

    private void initPresenters() {
        // ViewModelProviders scopes both presenters to this activity, so the same instance comes
        // back after a configuration change; initPresenter is called again on each onCreate to
        // hand it the current activity.
        createPostPresenter = ViewModelProviders.of(ReplyShare.this).get(CreatePostPresenter.class);
        createPostPresenter.initPresenter(ReplyShare.this);
        postPresenter = ViewModelProviders.of(ReplyShare.this).get(PostPresenter.class);
        postPresenter.initPresenter(ReplyShare.this);


    }

    /**
     * Picks the store by type: "profile", "like", StaticConstant.topic, or the general post store
     * for anything else. type must be non-null. Each observer passes the first attachment's id as
     * text, or "" when there are no attachments, and "" hides the preview photo. An observer can
     * fire again when the stored post changes, which binds the form again; a post that leaves
     * the general or profile store (a reload keeps only its first page) leaves the form as it is.
     */
    private void loadPostbyType(long postId, String type) {
        // The match ignores case, so "Profile" selects the profile store too.
        if (type.equalsIgnoreCase("profile")) {
            postPresenter.getProfilePostOfflineById(postId).observe(this, new Observer<ProfilePostOffline>() {
                @Override
                public void onChanged(ProfilePostOffline postOffline) {
                    if (postOffline == null) return;
                    ReplyShare.applyReplyForm(ReplyShare.this, postOffline.getPost().getUserID(), postOffline.getPost().getUser_displayName(), postOffline.getPost().getPost_content(), postOffline.getPost().getUsername(), postOffline.getPost().getUser_profile_id(),
                            postOffline.getAttachments().size() > 0 ? postOffline.getAttachments().get(0).getId() + "" : "");
                }
            });
        }else if (type.equalsIgnoreCase("like")) {
            postPresenter.getLikedPostOfflineById(postId).observe(this, new Observer<LikedPostOffline>() {
                @Override
                public void onChanged(LikedPostOffline postOffline) {
                    ReplyShare.applyReplyForm(ReplyShare.this, postOffline.getPost().getUserID(), postOffline.getPost().getUser_displayName(), postOffline.getPost().getPost_content(), postOffline.getPost().getUsername(), postOffline.getPost().getUser_profile_id(),
                            postOffline.getAttachments().size() > 0 ? postOffline.getAttachments().get(0).getId() + "" : "");
                }
            });
        } else if (type.equalsIgnoreCase(StaticConstant.topic)) {
            postPresenter.getTopicPostById(postId).observe(this, new Observer<TopicPostOffline>() {
                @Override
                public void onChanged(TopicPostOffline postOffline) {
                    ReplyShare.applyReplyForm(ReplyShare.this, postOffline.getPost().getUserID(), postOffline.getPost().getUser_displayName(), postOffline.getPost().getPost_content(), postOffline.getPost().getUsername(), postOffline.getPost().getUser_profile_id(),
                            postOffline.getAttachments().size() > 0 ? postOffline.getAttachments().get(0).getId() + "" : "");
                }
            });
        } else {
            postPresenter.getPostOfflineById(postId).observe(this, new Observer<PostOffline>() {
                @Override
                public void onChanged(PostOffline postOffline) {
                    if (postOffline == null) return;
                    ReplyShare.applyReplyForm(ReplyShare.this, postOffline.getPost().getUserID(), postOffline.getPost().getUser_displayName(), postOffline.getPost().getPost_content(), postOffline.getPost().getUsername(), postOffline.getPost().getUser_profile_id(),
                            postOffline.getAttachments().size() > 0 ? postOffline.getAttachments().get(0).getId() + "" : "");
                }
            });
        }
    }

    private void listenObservers() {
        // A saved comment closes the screen; a null value only dismisses the dialog and leaves the
        // form open.
        createPostPresenter.getSavedCommentResult().observe(this, new Observer<CommentData>() {
            @Override
            public void onChanged(CommentData data) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (data != null) {
                    // On success the photo directory helper is cleared and the list reset before
                    // finishing, so picked files do not carry over to the next compose screen.
                    FileUtils.deleteDirectory(ReplyShare.this);
                    myPhotoList = new ArrayList<>();
                    ReplyShare.this.finish();
                }
            }
        });

        // Same flow as the comment result, for a share that created a new post.
        createPostPresenter.getCreatedPost().observe(this, new Observer<PostOffline>() {
            @Override
            public void onChanged(PostOffline data) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (data != null) {
                    FileUtils.deleteDirectory(ReplyShare.this);
                    postContent.setText("");
                    myPhotoList = new ArrayList<>();
                    ReplyShare.this.finish();
                }
            }
        });

        createPostPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError data) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Re-enabled on every error emission, even a null one, so the user can submit
                // again after onCreateClick disabled the button.
                createPost.setEnabled(true);

                if (data != null) {
                    // The codes match without case sensitivity; any other error_desc dismisses the
                    // dialog silently. getError_desc must not be null, or this line throws.
                    if (data.getError_desc().equalsIgnoreCase("COMMENTSAVEERROR")) {
                        MessageUtil.showShortMsg("Cannot reply at this time", ReplyShare.this);
                    } else if (data.getError_desc().equalsIgnoreCase("uploaderror")) {
                        MessageUtil.showShortMsg("Cannot share at this time", ReplyShare.this);
                    }
                }
            }
        });
    }

    /**
     * Static entry point that the anonymous observers call with the activity they belong to; it
     * only forwards to changeForm.
     */
    public static void applyReplyForm(ReplyShare replyShare, long userID, String postOwnername, String postText, String username, long userprofile, String postFile) {
        replyShare.changeForm(userID, postOwnername, postText, username, userprofile, postFile);
    }

    private void changeForm(long userID, String postOwnername, String postText, String username, long userprofile, String postFile) {
        this.postOwnername = postOwnername;
        this.postText = postText;
        this.userID = userID;
        // With an action other than "comment" or "share", only the fields are stored and no view
        // changes, so neither preview appears.
        if (action.equalsIgnoreCase("comment")) {
            // Exactly one preview is visible: ronaldo_layout for a reply, mess_card for a share.
            // The button label and the input hint change to match.
            mess_card.setVisibility(View.GONE);
            ronaldo_layout.setVisibility(View.VISIBLE);
            FontUtils.getObj().setEmbed(getString(R.string.reply_eng), createPost, this);
            postContent.setHint(FontUtils.getObj().embedHint(getString(R.string.write_your_comment), this));
            bindRonaldoData(postOwnername, postText, username, userprofile, postFile);
        } else if (action.equalsIgnoreCase("share")) {
            mess_card.setVisibility(View.VISIBLE);
            ronaldo_layout.setVisibility(View.GONE);
            FontUtils.getObj().setEmbed(getString(R.string.share_eng), createPost, this);

            postContent.setHint(FontUtils.getObj().embedHint(getString(R.string.what_happening), this));

            bindMessiData(postOwnername, postText, username, userprofile, postFile);
        }
    }

    private void bindRonaldoData(String postOwnername, String postText, String username, long userprofile, String postFile) {
        FontUtils.getObj().setEmbed(postOwnername, ronaldo_name, this);
        FontUtils.getObj().setEmbed(postText, ronaldo_text, this);
        FontUtils.getObj().setEmbed("@" + username, ronadlo_username, this);
        // An empty username hides the handle; otherwise "alice" is shown as "@alice". A null
        // username throws here.
        ronadlo_username.setVisibility(username.equalsIgnoreCase("") ? View.GONE : View.VISIBLE);

        FileUtils.loadUserPhotoById(ronaldo_profile, userprofile, this);

        // postFile is the first attachment id as text, and the empty string means there is no
        // attachment.
        if (!postFile.equalsIgnoreCase("")) {
            ronaldo_photo.setVisibility(View.VISIBLE);
            FileUtils.loadPhotoById(ronaldo_photo, postFile, this);
        } else {
            ronaldo_photo.setVisibility(View.GONE);
        }
    }

    private void bindMessiData(String postOwnername, String postText, String username, long userprofile, String postFile) {
        FontUtils.getObj().setEmbed(postOwnername, messi_name, this);
        FontUtils.getObj().setEmbed(postText, messi_text, this);
        FontUtils.getObj().setEmbed("@" + username, messi_username, this);
        // Same handle rule as the reply preview, applied to the share card.
        messi_username.setVisibility(username.equalsIgnoreCase("") ? View.GONE : View.VISIBLE);

        FileUtils.loadUserPhotoById(messi_profile, userprofile, this);

        if (!postFile.equalsIgnoreCase("")) {
            messi_photo.setVisibility(View.VISIBLE);
            FileUtils.loadPhotoById(messi_photo, postFile, this);
        } else {
            messi_photo.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the only intent shape onCreate understands. For example, getIntent(ctx, "share", 42,
     * "like") opens the share card for post 42 taken from the liked-post store. from must not be
     * null, because loadPostbyType calls equalsIgnoreCase on it.
     */
    public static Intent getIntent(Context context, String action, long postID,String from) {
        Intent intent = new Intent(context, ReplyShare.class);
        Bundle bundle = new Bundle();
        bundle.putString(ACTION, action);
        bundle.putLong(POSTID, postID);
        bundle.putString(FROM, from);
        intent.putExtras(bundle);

        return intent;
    }


    @OnClick(R.id.cancel)
    public void OnCancelClick() {
        // Goes through onBackPressed, so a form with content still asks for confirmation before
        // closing.
        onBackPressed();
    }

    @OnClick(R.id.create_post)
    public void onCreateClick() {
        int message;
        // Offline, nothing is sent and connection_lost is shown; the button stays enabled.
        if (UtilHttp.isNetwork(ReplyShare.this)) {
            if (action.equalsIgnoreCase("comment")) {
                // A reply needs non-blank text or at least one photo; "   " with no photo is
                // refused with the write_your_comment hint.
                if (postContent.getText().toString().trim().length() != 0 || myPhotoList.size() != 0) {
                    showLoadingDialog();
                    CommentObj comment = new CommentObj();
                    // The text goes through Rabbit.zg2uni when MDetect.INSTANCE.isUnicode() is
                    // false. Reply text is sent untrimmed, while share text is trimmed first.
                    comment.setComment_desc(MDetect.INSTANCE.isUnicode() ? postContent.getText().toString() : Rabbit.zg2uni(postContent.getText().toString()));
                    comment.setUser_id(SessionManager.getObjectInstance(this).getUserDetails().getId());
                    comment.setUser_name(SessionManager.getObjectInstance(this).getUserDetails().getDisplay_name());
                    comment.setUser_profile(SessionManager.getObjectInstance(this).getUserDetails().getProfile());
                    comment.setPost_id(postId);
                    comment.setPost_type("post");
                    comment.setPost_desc(postText);
                    comment.setPost_owner_id(userID);
                    comment.setPost_owner_name(postOwnername);
                    MyPhoto myPhoto;
                    // Only the first photo goes with a reply; in comment mode the pickers are
                    // disabled once one photo is present, so the list normally holds at most one.
                    myPhoto = myPhotoList.size() > 0 ? myPhotoList.get(0) : null;
                    createPostPresenter.saveComment(this, comment, myPhoto);
                    // Stays disabled until the error observer re-enables it or a success result
                    // finishes the activity.
                    createPost.setEnabled(false);
                } else {
                    MessageUtil.showShortMsg(getString(R.string.write_your_comment), this);
                }
                return;
            } else if (action.equalsIgnoreCase("share")) {
                // A share has no emptiness check, so blank text with no photos is still sent as a
                // share of the parent post.
                showLoadingDialog();
                PostByUser postByUser = new PostByUser();
                postByUser.setPost_content(MDetect.INSTANCE.isUnicode() ? postContent.getText().toString().trim() : Rabbit.zg2uni(postContent.getText().toString().trim()));
                // parent_id links the new post to the shared one. T1 and T2 carry the sharer's
                // display name and profile, T3 and T4 the original text and owner name, and N1 the
                // owner id captured by changeForm.
                postByUser.setParent_id(postId);
                postByUser.setPost_type("post");
                postByUser.setUser_id(SessionManager.getObjectInstance(this).getUserDetails().getId());
                postByUser.setT1(SessionManager.getObjectInstance(this).getUserDetails().getDisplay_name());
                postByUser.setT2(SessionManager.getObjectInstance(this).getUserDetails().getProfile());
                postByUser.setT3(postText);
                postByUser.setT4(postOwnername);
                postByUser.setN1(userID);
                // Unlike a reply, a share sends every photo in the list.
                createPostPresenter.createPost(this, postByUser, myPhotoList);
                createPost.setEnabled(false);
            }


        } else {
            message = R.string.connection_lost;
            MessageUtil.showShortMsg(getString(message), this);
        }
    }

    @OnClick(R.id.camera)
    public void onCameraClick() {
        //Open Camera
        if (AndroidPermissions.checkPermission(this, AndroidPermissions.CAMERA_PERMISSION))
            FileUtils.getInstance().openCamera(this, REQUEST_CAMERA);
    }

    @OnClick(R.id.gallery)
    public void onGalleryClick() {
        //Open Gallery
        if (AndroidPermissions.checkPermission(this, AndroidPermissions.EXTERNAL_STORAGE_PERMISSION))
            FileUtils.getInstance().openGallery(this, REQUEST_GALLERY);
    }

    /**
     * The dialog cannot be cancelled, so the user waits for a result observer to dismiss it. Its
     * text goes through Rabbit.uni2zg when the device is not Unicode, the opposite direction to
     * the input conversion.
     */
    private void showLoadingDialog() {
        dialog = new ProgressDialog(this);
        dialog.setMessage(MDetect.INSTANCE.isUnicode() ? getResources().getString(R.string.progress_text) : Rabbit.uni2zg(getResources().getString(R.string.progress_text)));
        dialog.setTitle("");
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyPhoto myPhoto;
        switch (requestCode) {

            case REQUEST_CAMERA:
                // A cancelled pick (result not OK) adds nothing; a successful one appends the
                // photo and refreshes the strip and the picker state.
                if (resultCode == Activity.RESULT_OK) {
                    myPhoto = FileUtils.getInstance().getImageDataFromCamera(resultCode, data, this);
                    myPhotoList.add(myPhoto);
                    showPhotoInList(myPhotoList);
                }
                return;
            case REQUEST_GALLERY:
                if (resultCode == Activity.RESULT_OK) {
                    myPhoto = FileUtils.getInstance().getImageDataFromGallery(resultCode, data, this);
                    myPhotoList.add(myPhoto);
                    showPhotoInList(myPhotoList);
                }
            default:
                break;
        }
        return;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first permission in the result decides which picker reopens; an empty array returns
        // early, and any other permission opens nothing.
        if (AndroidPermissions.isSuccessRequestPermission(requestCode, permissions, grantResults)) {
            if (permissions.length == 0) {
                return;
            }
            if (permissions[0].equals(Manifest.permission.CAMERA)) {
                FileUtils.getInstance().openCamera(this, REQUEST_CAMERA);
            } else if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                FileUtils.getInstance().openGallery(this, REQUEST_GALLERY);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A blank text with no photos closes straight away with the slide-down animation; anything
        // else opens ExitConfirmFragment, tagged "exit".
        if (postContent.getText().toString().trim().length() == 0 && myPhotoList.size() == 0) {
            super.onBackPressed();
            overridePendingTransition(R.anim.no_anim, R.anim.slide_down);
        } else {
            ExitConfirmFragment.getInstance().show(getSupportFragmentManager(), "exit");
        }
    }

    /**
     * Pushes the list to the adapter. In comment mode it also caps the reply at one photo by
     * disabling the pickers while the list is non-empty; in share mode the pickers stay as they
     * are.
     */
    private void showPhotoInList(List<MyPhoto> list) {
        mediaAdapter.setNewData(list);
        if (action.equalsIgnoreCase("comment")) {
            if (list.size() == 0) {
                ImageChooserButtonEnable();
            } else {
                ImageChooserButtonDisable();
            }
        }
    }

    @Override
    public void onDeletePic(MyPhoto myPhoto, int postion, int status) {
        //Update List
        myPhotoList.remove(postion);
        // Refreshes the strip and re-enables the pickers in comment mode once the last photo is
        // gone.
        addToList();
    }

    @Override
    public void onChangeUri(Uri uri, int position, String caption) {
        //Change Uri in List
        if (position < myPhotoList.size()) {
            myPhotoList.remove(position);
            myPhotoList.add(position, new MyPhoto("edit", caption, uri, 0));
        }
    }

    /**
     * Same refresh as showPhotoInList, but it always uses the field, so it shows the list that is
     * current after an in-place removal.
     */
    private void addToList() {
        mediaAdapter.setNewData(myPhotoList);
        if (action.equalsIgnoreCase("comment")) {
            if (myPhotoList.size() == 0) {
                ImageChooserButtonEnable();
            } else {
                ImageChooserButtonDisable();
            }
        }
    }

    /**
     * Disabled pickers are tinted lightBrown; ImageChooserButtonEnable restores
     * colorSecondaryVariant before enabling them again.
     */
    private void ImageChooserButtonDisable() {
        galleryBtn.setEnabled(false);
        cameraBtn.setEnabled(false);

        galleryBtn.setIconTint(ContextCompat.getColorStateList(this, R.color.lightBrown));
        cameraBtn.setIconTint(ContextCompat.getColorStateList(this, R.color.lightBrown));
    }

    private void ImageChooserButtonEnable() {
        galleryBtn.setIconTint(ContextCompat.getColorStateList(this, R.color.colorSecondaryVariant));
        cameraBtn.setIconTint(ContextCompat.getColorStateList(this, R.color.colorSecondaryVariant));

        galleryBtn.setEnabled(true);
        cameraBtn.setEnabled(true);
    }

}
