/*
 * Shows one post with its liked-person list and paged comments, and lets the viewer write, edit,
 * hide or delete comments and follow or open commenters' profiles. onCreate reads the intent
 * extras, builds the presenters, registers the LiveData observers and then calls
 * loadPostDetailById. That method picks one of four post sources by source type; its observer
 * fills the adapter, shows or hides the reply bar, and starts the liked-person and comment loads.
 * Later comment pages are requested from the scroll listener, gated by the loading flag that the
 * observers set. cmt_id and myPhoto hold the draft reply between the reply-view callbacks,
 * onReplyClicked and the save-result observer, and progressDialog is shown by actions and
 * dismissed by the observers.
 */
package com.alvivan.kan.postdetail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.createpost.media.entity.MyPhoto;
import com.alvivan.kan.createpost.presenter.CreatePostPresenter;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.comment.CommentData;
import com.alvivan.kan.general.entity.comment.CommentObj;
import com.alvivan.kan.general.entity.like.LikedPersonData;
import com.alvivan.kan.general.entity.likepost.LikedPostOffline;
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
import com.alvivan.kan.general.utils.WpaLinearLayoutManager;
import com.alvivan.kan.general.view.BaseDialog;
import com.alvivan.kan.general.view.CommentDisableView;
import com.alvivan.kan.general.view.CommentFeedbackView;
import com.alvivan.kan.general.view.FeedbackReplyView;
import com.alvivan.kan.general.view.LikeView;
import com.alvivan.kan.message.DeleteConfirmDialog;
import com.alvivan.kan.message.MoreActionFragment;
import com.alvivan.kan.post.listener.MoreActionInterface;
import com.alvivan.kan.post.listener.ProfileClickInterface;
import com.alvivan.kan.post.presenter.PostPresenter;
import com.alvivan.kan.post.view.PostItemView;
import com.alvivan.kan.postdetail.adapter.PostDetailAdapter;
import com.alvivan.kan.postdetail.listener.LoadLikedPerson;
import com.alvivan.kan.postdetail.view.PostDetailHeader;
import com.alvivan.kan.profile.ProfileActivity;
import com.alvivan.kan.sharereply.ReplyShare;

import java.util.ArrayList;
import java.util.List;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

/**
 * The activity is itself every listener the adapter and reply view need, so onCreate passes this
 * for all eight adapter arguments and the callbacks below run on this instance's shared fields.
 */
public class PostDetail extends BaseActivity implements LoadLikedPerson, MoreActionInterface, FeedbackReplyView.OnFeedbackListener, CommentFeedbackView.onMoreListener, ProfileClickInterface, LikeView.LikeActionListener, PostDetailHeader.onShowReplyView, PostItemView.onShowReplyView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.feedback_reply_view)
    public FeedbackReplyView replyView;
    @BindView(R.id.container)
    public RecyclerView container;
    @BindView(R.id.loading)
    public RelativeLayout loading_view;
    @BindView(R.id.title)
    public TextView title;
    //for no post
    @BindView(R.id.no_post_card)
    public LinearLayout no_post_card;
    @BindView(R.id.lock)
    public ImageView lock;
    @BindView(R.id.no_post_title)
    public TextView no_post_title;
    @BindView(R.id.no_post_desc)
    public TextView no_post_desc;
    /**
     * Stays visible from onCreate's show() call. The post observers set it visible when comments
     * are off and the viewer is not the owner, and hide it only when comments are on.
     */
    @BindView(R.id.disable_comment_view)
    public CommentDisableView disable_comment_view;

    /**
     * Intent extra keys written by open() and read back in onCreate; changing one key needs both
     * places kept in step.
     */
    public static String POSTID = "postid";
    public static String POSTTITLE = "title";
    public static String POSTDATAONLINESTATUS = "postonlinestatus";
    public static String SOURCETYPE = "sourcetype";
    public PostPresenter postPresenter;
    public PostDetailAdapter postDetailAdapter;
    /**
     * Post id from the intent extra, 0 when the extra is missing. The post source, the comment
     * list and every comment action use it.
     */
    public long postID;
    /**
     * Read only by the default branch of loadPostDetailById, where it is passed to getPostbyID;
     * the other three sources ignore it.
     */
    public boolean isOnline;
    public CreatePostPresenter createPostPresenter;
    public WpaLinearLayoutManager layoutManager;
    public ProgressDialog progressDialog;
    /**
     * Pagination gate. The comment-list observer sets it true when a non-empty list arrives, and
     * the scroll listener sets it false before asking for the next page, so one scroll burst sends
     * at most one request.
     */
    public boolean loading = false;
    /**
     * Id of the comment being edited. 0 means the next reply is a new comment; a positive value
     * makes onReplyClicked send that id. It is set by the edit button and reset after a save or a
     * discarded draft.
     */
    public long cmt_id = 0;
    /**
     * Image attached to the draft reply, or null when none is attached. onBackPressed treats a
     * non-null photo as an unsaved draft.
     */
    public MyPhoto myPhoto;
    /**
     * These three values are copied from whichever post source loaded and put into each
     * CommentObj. They stay null or 0 until a post observer has run.
     */
    public String post_desc;
    public long postOwnerId;
    public String post_OwnerName;
    /**
     * Request codes passed to FileUtils when opening the camera or gallery and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_CAMERA = 100;
    public static final int REQUEST_GALLERY = 11;
    public String postTitle;
    /**
     * Chooses the LiveData source in loadPostDetailById. It must be non-null, because its
     * equalsIgnoreCase call would throw on null.
     */
    public String sourceType;
    //menu
    public MaterialButton hideCommentButton;
    public MaterialButton viewOwnerProfileButton;
    public MaterialButton followPersonButton;
    public MaterialButton editCommentButton;
    public MaterialButton deleteCommentButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_detail_layout);
        ButterKnife.bind(this, this);
        // Missing extras fall back to post id 0 and online status true.
        postID = getIntent().getLongExtra(POSTID, 0);
        isOnline = getIntent().getBooleanExtra(POSTDATAONLINESTATUS, true);
        postTitle = getIntent().getStringExtra(POSTTITLE);
        sourceType = getIntent().getStringExtra(SOURCETYPE);
        FontUtils.getObj().setEmbed(getString(R.string.post), title, this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));
        // The reply bar reports gallery, camera, remove-image and send actions back to this
        // activity.
        replyView.setListener(this);
        replyView.onCreate();
        // The comments-disabled view starts out shown; the post observers decide its final state
        // once the post arrives.
        disable_comment_view.show();
        // The presenters must exist before listenObservers, which reads their LiveData.
        // listenObservers also needs postID, which is read above, for getCommentOfflineList.
        initPresenters();
        listenObservers();
        container.getRecycledViewPool().clear();
        postDetailAdapter = new PostDetailAdapter(this, this, this, this, this, this, this, this);
        container.setAdapter(postDetailAdapter);
        // The post load starts before the layout manager is attached. LiveData only delivers to an
        // observer whose lifecycle has at least started, so no observer runs during onCreate.
        loadPostDetailById();
        layoutManager = new WpaLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        container.setLayoutManager(layoutManager);
        container.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls, where dy is above 0, can trigger another page; upward
                // scrolls and layout passes with dy 0 do nothing.
                if (dy > 0) //check for scroll down
                {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // Fires when the last item is on screen. For example, 5 visible children
                        // with the first at position 15 give 20, which meets an item count of 20.
                        // A network connection is also required.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount && UtilHttp.isNetwork(PostDetail.this)) {
                            // The scroll-container flag is turned off while a page is pending. The
                            // page and error observers turn it back on.
                            recyclerView.setScrollContainer(false);
                            // Clearing the flag first stops further scroll events from sending
                            // duplicate requests before a result comes back.
                            loading = false;
                            // A null item is appended as a placeholder row. The comment-list
                            // observer and the comment-error branch remove it with
                            // removeData(null).
                            postDetailAdapter.addNewData(null);
                            // The request is sent only with a network connection.
                            if (UtilHttp.isNetwork(PostDetail.this)) {
                                // Asks for the next page; the presenter's pager was reset by
                                // loadCommentList when the first page was requested.
                                postPresenter.loadCommentList(SessionManager.getObjectInstance(PostDetail.this).getUserDetails().getId(), postID);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Adapter callback that reloads both the liked-person list and the comments from their first
     * page. Each load happens only with a network connection.
     */
    @Override
    public void loadLikedPerson(long postID) {
        loadLikedPersonList(postID);
        loadCommentList(postID);
    }

    /**
     * Asks whether to throw away the unsaved reply. Choosing the only button, position 0, clears
     * the text, the photo and the edit id, so the next reply starts as a new comment; the activity
     * stays open.
     */
    private void confirmExit() {
        // When MDetect reports non-Unicode text, the button label is run through Rabbit.uni2zg, as
        // the other labels built in code are.
        String title=MDetect.INSTANCE.isUnicode() ? getString(R.string.delete) :Rabbit.uni2zg(getString(R.string.delete));
        BaseDialog.showDialog(this, false, getString(R.string.delete_comment_question), true, new String[]{title}, new BaseDialog.DialogButtonClickListener() {
            @Override
            public void onItemSelected(int position) {
                if (position == 0) {
                    replyView.clearComment();
                    if (myPhoto != null){
                        myPhoto = null;
                    }
                    cmt_id = 0;
                }
            }
        });
    }

    /**
     * The ViewModels are scoped to this activity through ViewModelProviders, so the same instances
     * are returned for the activity's lifetime. Each one is then given this activity through
     * initPresenter.
     */
    private void initPresenters() {
        postPresenter = ViewModelProviders.of(this).get(PostPresenter.class);
        postPresenter.initPresenter(this);
        createPostPresenter = ViewModelProviders.of(this).get(CreatePostPresenter.class);
        createPostPresenter.initPresenter(PostDetail.this);
    }

    /**
     * Registers all observers once, bound to this activity's lifecycle, so each one stops when the
     * activity is destroyed.
     */
    private void listenObservers() {
        postPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                // Whatever the error, a pending progress dialog is dismissed first; the error
                // description then picks the screen change.
                if (postError != null) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // A failed post load replaces the whole screen with the no-post card and hides
                    // the reply bar, the spinner and the list.
                    if (postError.getError_desc().equalsIgnoreCase("POST_DETAIL_ERROR")) {
                        no_post_card.setVisibility(View.VISIBLE);
                        replyView.setVisibility(View.GONE);
                        loading_view.setVisibility(View.GONE);
                        container.setVisibility(View.GONE);
                        FontUtils.getObj().setEmbed(getString(R.string.this_content_no_available), no_post_title, PostDetail.this);
                        FontUtils.getObj().setEmbed(getString(R.string.post_missed_content), no_post_desc, PostDetail.this);
                        lock.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ic_lock_black_24dp, PostDetail.this));
                    } else if (postError.getError_desc().equalsIgnoreCase(PostPresenter.POST_HIDE_ERROR)) {
                        //cannot hide this post
                        MessageUtil.showShortMsg(getString(R.string.cannot_hide), PostDetail.this);
                    } else if (postError.getError_desc().equalsIgnoreCase("LIKED_PERSON_POST_LIST_ERROR")) {

                    } else if (postError.getError_desc().equalsIgnoreCase(PostPresenter.PERSON_UNFOLLOW_ERROR)) {
                        MessageUtil.showShortMsg(getString(R.string.cannot_unfollow), PostDetail.this);
                    } else if (postError.getError_desc().equalsIgnoreCase(PostPresenter.POST_COMMENT_LIST_ERROR)) {
                        // A failed page leaves loading false, so no further page is requested
                        // until a later non-empty list sets it true again.
                        loading = false;
                        // The placeholder removal is posted to the main thread rather than done
                        // inside this observer callback.
                        new Handler().post(new Runnable() {
                            @Override
                            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                            public void run() {
                                // The placeholder is removed only when the list is non-empty and
                                // its last item is null. The size check keeps get(size - 1) from
                                // running on an empty list.
                                if (postDetailAdapter.getItems().size() >= 1 && postDetailAdapter.getItems().get(postDetailAdapter.getItems().size() - 1) == null) {
                                    postDetailAdapter.removeData(null);
                                }
                                // Turns the scroll-container flag back on after the scroll
                                // listener turned it off for the failed request.
                                container.setScrollContainer(true);
                                container.computeVerticalScrollExtent();
                            }
                        });

                    }
                }
            }
        });
        // Emits the cached comments for postID. Each non-empty emission replaces the adapter's
        // comment data with the whole list.
        postPresenter.getCommentOfflineList(postID).observe(this, new Observer<List<CommentData>>() {
            @Override
            public void onChanged(final List<CommentData> commentData) {
                // A non-empty list opens the gate for the next page; a null or empty list closes
                // it, which ends pagination.
                if (commentData != null && commentData.size() > 0) {
                    loading = true;
                    container.setVisibility(View.VISIBLE);
                    container.getRecycledViewPool().clear();
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            // Drops the trailing null placeholder before the new list is set, then
                            // turns the scroll-container flag back on.
                            postDetailAdapter.removeData(null);
                            postDetailAdapter.setNewData(commentData);
                            container.setScrollContainer(true);
                            container.computeVerticalScrollExtent();
                        }
                    });
                } else {
                    loading = false;
                }
            }
        });
        postPresenter.getLikedPerson().observe(this, new Observer<ArrayList<LikedPersonData>>() {
            @Override
            public void onChanged(ArrayList<LikedPersonData> likedPersonData) {
                // Only a non-empty list is applied. An empty result leaves the adapter with the
                // empty list that loadLikedPersonList or the post observer set before.
                if (likedPersonData != null && likedPersonData.size() > 0) {
                    postDetailAdapter.setLikedPersonList(likedPersonData);
                }
            }
        });
        // Receives the result of hide requests. A false state shows the cannot-hide message; a
        // true state only dismisses the progress dialog.
        postPresenter.getHideResult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (result.isState()) {
                    //hide successful
                    if (result.getMsg_desc().equalsIgnoreCase("unfollow")) {

                    } else if (result.getMsg_desc().equalsIgnoreCase("following")) {

                    } else if (result.getMsg_desc().equalsIgnoreCase("Deleted Successfully!")) {

                    } else if (result.getMsg_desc().equalsIgnoreCase("")) {

                    }
                } else {
                    //cannot hide post please try again
                    MessageUtil.showShortMsg(getString(R.string.cannot_hide), PostDetail.this);
                }
            }
        });
        createPostPresenter.getSavedCommentResult().observe(this, new Observer<CommentData>() {
            @Override
            public void onChanged(CommentData commentData) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The reply button is re-enabled whether the save returned a comment or null, so
                // the user can send again either way.
                replyView.enableReply();
                if (commentData != null) {
                    // Only after a saved comment comes back are the cached media directory, the
                    // photo and the text cleared, and cmt_id reset so the next reply is new.
                    FileUtils.deleteDirectory(PostDetail.this);
                    myPhoto = null;
                    cmt_id = 0;
                    replyView.clearComment();
                }

            }
        });
        // Failed comment saves come here. Every error dismisses the dialog and re-enables the
        // reply button, but only COMMENTSAVEERROR shows a message.
        createPostPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                replyView.enableReply();
                if (postError != null && postError.getError_desc().equalsIgnoreCase("COMMENTSAVEERROR")) {
                    MessageUtil.showShortMsg("Cannot comment at this time", PostDetail.this);
                }
            }
        });
    }

    /**
     * Reloads comments from the first page. The adapter list is emptied and the presenter's pager
     * reset before the request; without a network nothing changes, and the cached list already
     * shown stays.
     */
    private void loadCommentList(long postID) {
        if (UtilHttp.isNetwork(this)) {
            postDetailAdapter.setNewData(new ArrayList<>());
            postPresenter.resetCommentPager();
            postPresenter.loadCommentList(SessionManager.getObjectInstance(this).getUserDetails().getId(), postID);
        }
    }

    /**
     * Empties the adapter's liked-person list, then requests a fresh one for the session user.
     * Without a network nothing is cleared or requested.
     */
    private void loadLikedPersonList(long postID) {
        if (UtilHttp.isNetwork(this)) {
            postDetailAdapter.setLikedPersonList(new ArrayList<>());
            postPresenter.loadLikedPerson(SessionManager.getObjectInstance(this).getUserDetails().getId(), postID);
        }
    }

    /**
     * Shows the spinner, then observes one of four post sources chosen by sourceType: "profile",
     * "like", StaticConstant.topic, or any other value. The four observers run the same steps and
     * differ only in the adapter setter they call.
     */
    private void loadPostDetailById() {
        loading_view.setVisibility(View.VISIBLE);
        Observer<PostOffline> postDetailObserver;
        Observer<ProfilePostOffline> profilePostDetailObserver;
        Observer<LikedPostOffline> likedPostDetailObserver;
        Observer<TopicPostOffline> topicPostDetailObserver;
        // A raw LiveData lets this one variable hold any of the four differently typed sources.
        LiveData postOfflineLiveData;
        if (sourceType.equalsIgnoreCase("profile")) {
            profilePostDetailObserver = new Observer<ProfilePostOffline>() {
                @Override
                public void onChanged(ProfilePostOffline profilePostOffline) {
                    // A null emission changes nothing, so the spinner stays until a post arrives
                    // or the error observer shows the no-post card.
                    if (profilePostOffline != null) {
                        container.setVisibility(View.VISIBLE);
                        loading_view.setVisibility(View.GONE);
                        no_post_card.setVisibility(View.GONE);
                        // A comment status of 1 opens the reply bar. Any other value hides it and
                        // shows the disabled notice to viewers other than the post owner; the
                        // owner sees neither.
                        if (profilePostOffline.getPost().getComment_status() == 1) {
                            replyView.setVisibility(View.VISIBLE);
                            disable_comment_view.setVisibility(View.GONE);
                        } else {
                            replyView.setVisibility(View.GONE);
                            if (profilePostOffline.getPost().getUserID() != SessionManager.getObjectInstance(PostDetail.this).getUserDetails().getId()) {
                                disable_comment_view.setVisibility(View.VISIBLE);
                            }
                        }

                        postDetailAdapter.setProfilePostOffline(profilePostOffline);
                        // Owner id, content and display name are saved for onReplyClicked, which
                        // copies them into each new comment.
                        postOwnerId = profilePostOffline.getPost().getUserID();
                        post_desc = profilePostOffline.getPost().getPost_content();
                        post_OwnerName = profilePostOffline.getPost().getUser_displayName();
                        // The liked-person list is fetched only when the post has likes; otherwise
                        // the adapter gets an empty list right away.
                        if (profilePostOffline.getPost().getLike_count() > 0)
                            loadLikedPersonsOf(PostDetail.this, profilePostOffline.getPost().getId());
                        else {
                            postDetailAdapter.setLikedPersonList(new ArrayList<>());
                        }
                        //comment here
                        if (profilePostOffline.getPost().getComment_count() > 0) {
                            loadCommentsOf(PostDetail.this, profilePostOffline.getPost().getId());
                        } else {
                            // With no comments the adapter is given an empty list on a posted
                            // runnable, the same way the comment-list observer updates it.
                            container.post(new Runnable() {
                                @Override
                                public void run() {
                                    postDetailAdapter.setNewData(new ArrayList<>());
                                }
                            });
                        }
                    }
                }
            };
            // Profile posts are looked up by post id alone; the session user and online flag are
            // not passed.
            postOfflineLiveData = postPresenter.getProfilePostOfflineById(postID);
            postOfflineLiveData.observe(this, profilePostDetailObserver);
        } else if (sourceType.equalsIgnoreCase("like")) {
            // Same steps as the profile branch, but the result goes to setLikedPostOffline.
            likedPostDetailObserver = new Observer<LikedPostOffline>() {
                @Override
                public void onChanged(LikedPostOffline likedPostOffline) {
                    if (likedPostOffline != null) {
                        container.setVisibility(View.VISIBLE);
                        loading_view.setVisibility(View.GONE);
                        no_post_card.setVisibility(View.GONE);
                        // Same reply-bar rule as the profile branch: status 1 opens the reply bar,
                        // otherwise non-owners see the disabled notice.
                        if (likedPostOffline.getPost().getComment_status() == 1) {
                            replyView.setVisibility(View.VISIBLE);
                            disable_comment_view.setVisibility(View.GONE);
                        } else {
                            replyView.setVisibility(View.GONE);
                            if (likedPostOffline.getPost().getUserID() != SessionManager.getObjectInstance(PostDetail.this).getUserDetails().getId()) {
                                disable_comment_view.setVisibility(View.VISIBLE);
                            }
                        }
                        postDetailAdapter.setLikedPostOffline(likedPostOffline);
                        postOwnerId = likedPostOffline.getPost().getUserID();
                        post_desc = likedPostOffline.getPost().getPost_content();
                        post_OwnerName = likedPostOffline.getPost().getUser_displayName();
                        if (likedPostOffline.getPost().getLike_count() > 0)
                            loadLikedPersonsOf(PostDetail.this, likedPostOffline.getPost().getId());
                        else {
                            postDetailAdapter.setLikedPersonList(new ArrayList<>());
                        }
                        //comment here
                        if (likedPostOffline.getPost().getComment_count() > 0) {
                            loadCommentsOf(PostDetail.this, likedPostOffline.getPost().getId());
                        } else {
                            container.post(new Runnable() {
                                @Override
                                public void run() {
                                    postDetailAdapter.setNewData(new ArrayList<>());
                                }
                            });
                        }
                    }
                }
            };
            postOfflineLiveData = postPresenter.getLikedPostOfflineById(postID);
            postOfflineLiveData.observe(this, likedPostDetailObserver);
        } else if (sourceType.equalsIgnoreCase(StaticConstant.topic)) {
            // Same steps as the profile branch, but the result goes to setTopicPostOffline.
            topicPostDetailObserver = new Observer<TopicPostOffline>() {
                @Override
                public void onChanged(TopicPostOffline topicPostOffline) {
                    if (topicPostOffline != null) {
                        container.setVisibility(View.VISIBLE);
                        loading_view.setVisibility(View.GONE);
                        no_post_card.setVisibility(View.GONE);
                        // Same reply-bar rule as the profile branch: status 1 opens the reply bar,
                        // otherwise non-owners see the disabled notice.
                        if (topicPostOffline.getPost().getComment_status() == 1) {
                            replyView.setVisibility(View.VISIBLE);
                            disable_comment_view.setVisibility(View.GONE);
                        } else {
                            replyView.setVisibility(View.GONE);
                            if (topicPostOffline.getPost().getUserID() != SessionManager.getObjectInstance(PostDetail.this).getUserDetails().getId()) {
                                disable_comment_view.setVisibility(View.VISIBLE);
                            }
                        }
                        postDetailAdapter.setTopicPostOffline(topicPostOffline);
                        postOwnerId = topicPostOffline.getPost().getUserID();
                        post_desc = topicPostOffline.getPost().getPost_content();
                        post_OwnerName = topicPostOffline.getPost().getUser_displayName();
                        if (topicPostOffline.getPost().getLike_count() > 0)
                            loadLikedPersonsOf(PostDetail.this, topicPostOffline.getPost().getId());
                        else {
                            postDetailAdapter.setLikedPersonList(new ArrayList<>());
                        }
                        //comment here
                        if (topicPostOffline.getPost().getComment_count() > 0) {
                            loadCommentsOf(PostDetail.this, topicPostOffline.getPost().getId());
                        } else {
                            container.post(new Runnable() {
                                @Override
                                public void run() {
                                    postDetailAdapter.setNewData(new ArrayList<>());
                                }
                            });
                        }
                    }
                }
            };
            postOfflineLiveData = postPresenter.getTopicPostById(postID);
            postOfflineLiveData.observe(this, topicPostDetailObserver);
        } else {
            // Fallback for any other source type, including "topic" when StaticConstant.topic
            // differs from it; the result goes to setPostOffline.
            postDetailObserver = new Observer<PostOffline>() {
                @Override
                public void onChanged(PostOffline postOffline) {
                    if (postOffline != null) {
                        container.setVisibility(View.VISIBLE);
                        loading_view.setVisibility(View.GONE);
                        no_post_card.setVisibility(View.GONE);
                        // Same reply-bar rule as the other three sources: status 1 opens the reply
                        // bar, otherwise non-owners see the disabled notice.
                        if (postOffline.getPost().getComment_status() == 1) {
                            replyView.setVisibility(View.VISIBLE);
                            disable_comment_view.setVisibility(View.GONE);
                        } else {
                            replyView.setVisibility(View.GONE);
                            if (postOffline.getPost().getUserID() != SessionManager.getObjectInstance(PostDetail.this).getUserDetails().getId()) {
                                disable_comment_view.setVisibility(View.VISIBLE);
                            }
                        }
                        postDetailAdapter.setPostOffline(postOffline);
                        postOwnerId = postOffline.getPost().getUserID();
                        post_desc = postOffline.getPost().getPost_content();
                        post_OwnerName = postOffline.getPost().getUser_displayName();
                        if (postOffline.getPost().getLike_count() > 0)
                            loadLikedPersonsOf(PostDetail.this, postOffline.getPost().getId());
                        else {
                            postDetailAdapter.setLikedPersonList(new ArrayList<>());
                        }
                        //comment here
                        if (postOffline.getPost().getComment_count() > 0) {
                            loadCommentsOf(PostDetail.this, postOffline.getPost().getId());
                        } else {
                            container.post(new Runnable() {
                                @Override
                                public void run() {
                                    postDetailAdapter.setNewData(new ArrayList<>());
                                }
                            });
                        }
                    }
                }
            };
            // Only this source takes the session user id and the isOnline extra along with the
            // post id.
            postOfflineLiveData = postPresenter.getPostbyID(SessionManager.getObjectInstance(this).getUserDetails().getId(), postID, isOnline);
            postOfflineLiveData.observe(this, postDetailObserver);
        }
    }

    /**
     * Static entry points used by the post observers; each one forwards to the instance method on
     * the given activity.
     */
    public static void loadLikedPersonsOf(PostDetail postDetail, long postID) {
        postDetail.loadLikedPersonList(postID);
    }

    public static void loadCommentsOf(PostDetail postDetail, long postID) {
        postDetail.loadCommentList(postID);
    }

    /**
     * Opens a bottom sheet of actions for one comment. A user_id of 0 opens nothing. The buttons
     * shown depend on whether the comment belongs to the session user.
     */
    @Override
    public void commentShowMoreDialog(long user_id, String reply_username, long cid, String reply_display_name, String reply_desc, int follow_status) {
        if (user_id != 0) {
            final Dialog dialog = new Dialog(this, R.style.NDMBottomSheetDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.fragment_comment_more_dialog);
            Window window = dialog.getWindow();
            // Full width with wrap-content height, pinned to the bottom, gives the dialog its
            // bottom-sheet look.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            dialog.show();
            hideCommentButton = dialog.findViewById(R.id.hide_comment);
            viewOwnerProfileButton = dialog.findViewById(R.id.view_owner_profile);
            deleteCommentButton = dialog.findViewById(R.id.delete_comment);
            followPersonButton = dialog.findViewById(R.id.follow_person);
            editCommentButton = dialog.findViewById(R.id.edit_comment);
            // font
            FontUtils.getObj().setEmbed(getString(R.string.unfollow), followPersonButton, this);
            FontUtils.getObj().setEmbed(getString(R.string.view_owner_profile), viewOwnerProfileButton, this);
            FontUtils.getObj().setEmbed(getString(R.string.edit_comment), editCommentButton, this);
            FontUtils.getObj().setEmbed(getString(R.string.delete_comment), deleteCommentButton, this);
            FontUtils.getObj().setEmbed(getString(R.string.hide_comment), hideCommentButton, this);

            // On another user's comment, the profile button text becomes the commenter's username
            // plus a suffix, and edit and delete are hidden. On one's own comment, hide, follow
            // and profile are hidden instead.
            if (user_id != SessionManager.getObjectInstance(PostDetail.this).getUserDetails().getId()) {
                FontUtils.getObj().setEmbed(new StringBuilder().append(reply_username).append(getString(R.string.view_person_profile)).toString(), viewOwnerProfileButton, this);
                //hide
                deleteCommentButton.setVisibility(View.GONE);
                editCommentButton.setVisibility(View.GONE);
            } else {
                hideCommentButton.setVisibility(View.GONE);
                followPersonButton.setVisibility(View.GONE);
                viewOwnerProfileButton.setVisibility(View.GONE);
            }

            // follow_status 1 gives the unfollow label and remove icon; any other value gives the
            // follow label and add icon.
            if (follow_status == 1) {
                //unfollow
                FontUtils.getObj().setEmbed(this.getString(R.string.unfollow), followPersonButton, this);
                followPersonButton.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_baseline_person_remove_alt_1_24));
            } else {
                //follow
                FontUtils.getObj().setEmbed(this.getString(R.string.follow), followPersonButton, this);
                followPersonButton.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_person_add_black_24dp));
            }


            viewOwnerProfileButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ProfileActivity.open(PostDetail.this, user_id, reply_username, follow_status);
                }
            });
            followPersonButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UtilHttp.isNetwork(PostDetail.this)) {
                        progressDialog = new ProgressDialog(PostDetail.this);
                        progressDialog.setMessage(MDetect.INSTANCE.isUnicode() ? getResources().getString(R.string.loading) :Rabbit.uni2zg( getResources().getString(R.string.loading)));
                        progressDialog.setTitle("");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        // The same presenter call, with false as its first argument, is made
                        // whichever label is shown. The progress dialog is dismissed by the
                        // observers.
                        postPresenter.unfollowPerson(false, SessionManager.getObjectInstance(PostDetail.this).getUserDetails().getId(), user_id);

                    } else {
                        MessageUtil.showShortMsg(getString(R.string.connection_lost), PostDetail.this);
                    }
                    dialog.dismiss();
                }
            });
            editCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // comment action here
                    cmt_id = cid;
                    replyView.setBindData(reply_display_name, reply_desc);
                }
            });
            deleteCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The confirm dialog gets the session user, post, comment id and type
                    // "comment", and a flag that is true when the session user_level equals 2.
                    DeleteConfirmDialog.getInstance(SessionManager.getObjectInstance(PostDetail.this).getUserDetails().getId(), postID, cid, "comment", SessionManager.getObjectInstance(PostDetail.this).getUserDetails().getUser_level() == 2).show(getSupportFragmentManager(), "delete");
                }
            });
            hideCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UtilHttp.isNetwork(PostDetail.this)) {
                        progressDialog = new ProgressDialog(PostDetail.this);
                        progressDialog.setMessage(MDetect.INSTANCE.isUnicode() ? getResources().getString(R.string.hiding_post) : Rabbit.uni2zg(getResources().getString(R.string.hiding_post)));
                        progressDialog.setTitle("");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        // Sends a hide request of type "comment" for this comment id, passing the
                        // adapter's last index as the position argument.
                        postPresenter.hideContent(SessionManager.getObjectInstance(PostDetail.this).getUserDetails().getId(), postID, cid, postDetailAdapter.getItemCount() - 1, "comment");
                    } else {
                        MessageUtil.showShortMsg(getString(R.string.connection_lost), PostDetail.this);
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onShowProfile(long user_id, String display_name, int follow_status) {
        ProfileActivity.open(this, user_id, display_name, follow_status);
    }

    /**
     * Builds the intent with the four extras onCreate reads. FLAG_ACTIVITY_NEW_TASK lets a context
     * that is not an activity start this screen.
     */
    public static void open(Context context, long postID, boolean isOnline, String title, String sourceType) {
        Intent intent = new Intent(context, PostDetail.class);
        intent.putExtra(POSTID, postID);
        intent.putExtra(POSTDATAONLINESTATUS, isOnline);
        intent.putExtra(POSTTITLE, title);
        intent.putExtra(SOURCETYPE, sourceType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The screen closes only when the reply text is empty and no photo is attached; otherwise
        // the discard dialog opens and the activity stays.
        if (replyView.getCommnetText().length() == 0 && myPhoto == null) {
            super.onBackPressed();
            overridePendingTransition(R.anim.no_anim, R.anim.slide_down);
        } else {
            confirmExit();
        }
    }


    @Override
    public void onGalleryClick() {
        // When checkPermission returns false nothing opens here; onRequestPermissionsResult opens
        // the gallery after a grant.
        if (AndroidPermissions.checkPermission(this, AndroidPermissions.EXTERNAL_STORAGE_PERMISSION)) {
            FileUtils.getInstance().openGallery(PostDetail.this, REQUEST_GALLERY);
        }
    }

    @Override
    public void onCameraClick() {
        if (AndroidPermissions.checkPermission(this, AndroidPermissions.CAMERA_PERMISSION)) {
            FileUtils.getInstance().openCamera(PostDetail.this, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRemoveImageClick() {
        // Only the stored photo is dropped; cmt_id and the text are left as they are.
        myPhoto = null;
    }

    @Override
    public void onReplyClicked(String comment) {
        CommentObj commentObj = new CommentObj();
        // A positive cmt_id marks this as an edit of that comment. With 0 the id is left unset and
        // a new comment is created.
        if (cmt_id > 0) {
            commentObj.setId(cmt_id);
        }
        // When MDetect reports non-Unicode input, the text is converted with Rabbit.zg2uni before
        // it is stored.
        commentObj.setComment_desc((MDetect.INSTANCE.isUnicode() ? comment : Rabbit.zg2uni(comment)));
        commentObj.setUser_id(SessionManager.getObjectInstance(PostDetail.this).getUserDetails().getId());
        commentObj.setUser_name(SessionManager.getObjectInstance(PostDetail.this).getUserDetails().getDisplay_name());
        commentObj.setUser_profile(SessionManager.getObjectInstance(PostDetail.this).getUserDetails().getProfile());
        commentObj.setPost_id(postID);
        commentObj.setPost_type("post");
        // If no post source has emitted yet, these three values are still null or 0.
        commentObj.setPost_desc(post_desc);
        commentObj.setPost_owner_id(postOwnerId);
        commentObj.setPost_owner_name(post_OwnerName);

        // Without a network only a message is shown; the draft, photo and cmt_id are kept for a
        // later try.
        if (UtilHttp.isNetwork(this)) {
            progressDialog = new ProgressDialog(PostDetail.this);
            progressDialog.setMessage(MDetect.INSTANCE.isUnicode() ? getResources().getString(R.string.progress_text) : Rabbit.uni2zg(getResources().getString(R.string.progress_text)));
            progressDialog.setTitle("");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The photo may be null. The dialog is dismissed and the draft cleared by the
            // save-result and error observers.
            createPostPresenter.saveComment(PostDetail.this, commentObj, myPhoto);
        } else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost), PostDetail.this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled camera or gallery leaves myPhoto and the preview
        // as they were.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            replyView.getSelectedImage(FileUtils.getInstance().getImageDataFromCamera(resultCode, data, PostDetail.this));
            // The same image data is read once for the reply-bar preview and once more for the
            // stored photo.
            myPhoto = FileUtils.getInstance().getImageDataFromCamera(resultCode, data, PostDetail.this);
        } else if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK) {
            replyView.getSelectedImage(FileUtils.getInstance().getImageDataFromGallery(resultCode, data, PostDetail.this));
            myPhoto = FileUtils.getInstance().getImageDataFromGallery(resultCode, data, PostDetail.this);
        }
    }

    @Override
    public void onLikeClick(long postID, long userID) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first requested permission decides what to open: the camera for CAMERA, the gallery
        // for READ_EXTERNAL_STORAGE. An empty array returns early.
        if (AndroidPermissions.isSuccessRequestPermission(requestCode, permissions, grantResults)) {
            if (permissions.length == 0) {
                return;
            }
            if (permissions[0].equals(Manifest.permission.CAMERA)) {
                FileUtils.getInstance().openCamera(PostDetail.this, REQUEST_CAMERA);
            } else if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                FileUtils.getInstance().openGallery(PostDetail.this, REQUEST_GALLERY);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item, including the home-up arrow, goes through onBackPressed, so an unsaved
        // reply is checked before leaving.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onShowMoreDialog(long user_id, long postID, int status, int comment_status, String postTitle, int follow_status) {
        // A user_id of 0 opens no menu; otherwise the post-level actions open in
        // MoreActionFragment under the tag "more".
        if (user_id != 0) {
            MoreActionFragment moreActionFragment = MoreActionFragment.getInstance(user_id, postID, status, comment_status, postTitle, follow_status);
            moreActionFragment.show(getSupportFragmentManager(), "more");
        }
    }

    @Override
    public void showReplyView() {
        // Called from the header or post item to move focus to the existing reply bar.
        replyView.showSoftKeyboard();
    }

    @Override
    public void showReplyView(long postID, String postOwnerName, String postDesc) {
        // Opens the separate ReplyShare screen for the post instead of using the inline reply bar,
        // sliding it up.
        startActivity(ReplyShare.getIntent(this, postDesc, postID, postOwnerName));
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }
}
