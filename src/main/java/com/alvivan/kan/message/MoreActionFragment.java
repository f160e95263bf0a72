/*
 * Shows a bottom sheet of actions on one post (save or unsave, edit, delete, hide, follow, copy or
 * share its link, and switching comments on or off) and runs them through two ViewModel
 * presenters. getInstance packs the post's data into arguments. onCreateView reads them back,
 * binds the buttons, creates the presenters before subscribing to their LiveData, and decides
 * which buttons show depending on whether the post belongs to the signed-in user. Network actions
 * show a non-cancelable ProgressDialog held in the dialog field, and the observers close it and
 * the sheet when a result or error arrives.
 */
package com.alvivan.kan.message;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.createpost.CreatePost;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.StaticConstant;
import com.alvivan.kan.general.utils.UtilGeneral;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.post.presenter.PostPresenter;
import com.alvivan.kan.save.SaveContentFragment;
import com.alvivan.kan.save.presenter.SavePresenter;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

public class MoreActionFragment extends BottomSheetDialogFragment {
    /**
     * Bundle keys shared by getInstance and onCreateView; both sides must use the same key for a
     * value to survive the round trip.
     */
    public static String USERID = "userid";
    public static String POSTID = "postid";
    public static String SAVESTATUS = "saveStatus";
    public static String FOLLOWSTATUS = "FOLLOWSTATUS";
    public static String DEEPLINK = "deeplink";
    public static String COMMENT_STATUS = "comment_status";
    /**
     * Set in onCreateView and used by the handlers for messages, clipboard, drawables and the
     * share chooser, so those handlers rely on the view having been created.
     */
    public Context context;
    public long userID;
    public long postID;
    /**
     * 0 means not saved and 1 means saved; it drives both the save button's label and what
     * onSaveClick does.
     */
    public long saveStatus;
    public int followStatus;
    public String deeplink;
    /**
     * Read with a default of 0; it selects the comment button's label and is flipped when sent in
     * onCommentActionClick.
     */
    public int comment_status;
    @BindView(R.id.save_post)
    public MaterialButton savePost;
    @BindView(R.id.edit_post)
    public MaterialButton editPost;
    @BindView(R.id.delete_post)
    public MaterialButton deletePost;
    @BindView(R.id.hide_post)
    public MaterialButton hidePost;
    @BindView(R.id.unfollow_person)
    public MaterialButton unFollow;
    @BindView(R.id.copy_url)
    public MaterialButton copy_url;
    @BindView(R.id.share_url)
    public MaterialButton share_url;
    @BindView(R.id.comment_action)
    public MaterialButton comment_action;
    public SavePresenter savePresenter;
    public PostPresenter postPresenter;
    /**
     * Progress dialog shared by the hide, follow and comment handlers; each click replaces it with
     * a new one, and the presenter observers close whichever is current.
     */
    public ProgressDialog dialog;

    /**
     * The values travel in the arguments Bundle, which the fragment manager keeps, so they survive
     * the fragment being recreated; saveStatus goes in as an int and is read back with getInt into
     * a long field.
     */
    public static MoreActionFragment getInstance(long userID, long postID, int saveStatus, int followStatus, String deeplink, int comment_status) {
        MoreActionFragment moreActionFragment = new MoreActionFragment();
        Bundle args = new Bundle();
        args.putLong(USERID, userID);
        args.putLong(POSTID, postID);
        args.putInt(SAVESTATUS, saveStatus);
        args.putInt(FOLLOWSTATUS, followStatus);
        args.putString(DEEPLINK, deeplink);
        args.putInt(COMMENT_STATUS, comment_status);
        moreActionFragment.setArguments(args);
        return moreActionFragment;

    }

    private void initPresenters() {
        // ViewModelProviders.of(this) scopes both presenters to this fragment, so a later call
        // returns the same instances; initPresenter gets the current context each time the view is
        // built.
        savePresenter = ViewModelProviders.of(this).get(SavePresenter.class);
        savePresenter.initPresenter(getContext());
        postPresenter = ViewModelProviders.of(this).get(PostPresenter.class);
        postPresenter.initPresenter(getContext());
    }

    private void listenObservers() {
        // Only a save failure whose description matches POST_SAVE_ERROR closes the sheet; other
        // error descriptions are ignored here.
        savePresenter.getErrorLD().observe(getViewLifecycleOwner(), new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                if (postError.getError_desc().equalsIgnoreCase(SavePresenter.POST_SAVE_ERROR)) {
                    dismiss();

                }
            }
        });

        // Closes the sheet once a post comes back from a save or unsave, ignoring null; this is
        // what ends the unsave path in onSaveClick.
        savePresenter.getSaveSuccess().observe(getViewLifecycleOwner(), new Observer<Post>() {
            @Override
            public void onChanged(Post post) {
                if (post != null) {
                    dismiss();

                }
            }
        });
        postPresenter.getHideResult().observe(getViewLifecycleOwner(), new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                // The progress dialog is closed first on every result, success or not, so it never
                // stays on screen after a reply.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Only a successful state dismisses the sheet; a failed state leaves it open and
                // shows the cannot_hide message.
                if (result.isState()) {
                    if (result.getMsg_desc().equalsIgnoreCase("unfollow")) {
                    } else if (result.getMsg_desc().equalsIgnoreCase("following")) {
                    }
                    dismiss();
                } else {
                    MessageUtil.showShortMsg(getString(R.string.cannot_hide), context);
                }
            }
        });
        postPresenter.getErrorLD().observe(getViewLifecycleOwner(), new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                // Closes the progress dialog for any error, then acts only on the hide and
                // unfollow error descriptions by showing a message and dismissing; any other error
                // leaves the sheet open.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

                if (postError.getError_desc().equalsIgnoreCase(PostPresenter.POST_HIDE_ERROR)) {
                    MessageUtil.showShortMsg(getString(R.string.cannot_hide), context);
                    dismiss();
                } else if (postError.getError_desc().equalsIgnoreCase(PostPresenter.PERSON_UNFOLLOW_ERROR)) {
                    MessageUtil.showShortMsg(getString(R.string.cannot_unfollow), context);
                    dismiss();
                }
            }
        });

    }

    @OnClick(R.id.save_post)
    public void onSaveClick() {
        if (UtilHttp.isNetwork(getContext())) {
            if (saveStatus == 0) {
                SaveContentFragment.getInstance(SessionManager.getObjectInstance(getContext()).getUserDetails().getId(), postID).show(getActivity().getSupportFragmentManager(), "saveCategory");
            } else {
                if (saveStatus == 1) {
                    savePresenter.savePost(StaticConstant.unSavethisPost, SessionManager.getObjectInstance(getContext()).getUserDetails().getId(),
                            postID, StaticConstant.save);
                }
                // The sheet is dismissed by the save result observer
                return;
            }
        } else {
            MessageUtil.showLongMsg(getString(R.string.connection_lost), context);

        }
        dismiss();

    }

    @OnClick(R.id.edit_post)
    public void onEditClick() {
        // Dismisses before starting CreatePost for this postID.
        dismiss();
        startActivity(CreatePost.getIntent(getContext(), postID));
        // overridePendingTransition has to follow startActivity directly to change that activity's
        // opening animation.
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }

    @OnClick(R.id.delete_post)
    public void onDeleteClick() {
        dismiss();
        // The last argument is true when the signed-in user has user_level 2, the same level that
        // shows the delete button on other users' posts.
        DeleteConfirmDialog.getInstance(userID, postID, 0, "post", SessionManager.getObjectInstance(context).getUserDetails().getUser_level() == 2)
                .show(getActivity().getSupportFragmentManager(), "delete");
    }

    @OnClick(R.id.hide_post)
    public void onHidePostClick() {
        // Shows a non-cancelable progress message, then asks the presenter to hide this post for
        // the signed-in user; the hide result or error observer closes the progress dialog.
        // Without network the sheet closes with a short message instead.
        if (UtilHttp.isNetwork(getContext())) {
            dialog = new ProgressDialog(getContext());
            String loading = "";
            // When MDetect reports Unicode the string is used as is; otherwise it passes through
            // Rabbit.uni2zg before display.
            if (MDetect.INSTANCE.isUnicode())
                loading = getResources().getString(R.string.hiding_post);
            else
                loading = Rabbit.uni2zg(getResources().getString(R.string.hiding_post));
            dialog.setMessage(loading);
            dialog.setTitle("");

            dialog.setCancelable(false);
            dialog.show();
            postPresenter.hideContent(SessionManager.getObjectInstance(getContext()).getUserDetails().getId(),
                    postID, 0, 0,
                    "post");
        } else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost), getContext());
            dismiss();
        }
    }

    @OnClick(R.id.unfollow_person)
    public void onFollowPersonClick() {
        if (UtilHttp.isNetwork(getContext())) {
            dialog = new ProgressDialog(getContext());
            String loading = "";
            if (MDetect.INSTANCE.isUnicode())
                loading = getResources().getString(R.string.loading);
            else
                loading = Rabbit.uni2zg(getResources().getString(R.string.loading));
            dialog.setMessage(loading);
            dialog.setTitle("");

            dialog.setCancelable(false);
            dialog.show();
            // Sends false, the signed-in user's id and the post owner's userID, behind the same
            // non-cancelable progress dialog used for hiding.
            postPresenter.unfollowPerson(false, SessionManager.getObjectInstance(getContext()).getUserDetails().getId(),
                    userID);
        } else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost), getContext());
            dismiss();
        }
    }

    @OnClick(R.id.copy_url)
    public void onCopyUrlClick() {
        dismiss();
        UtilGeneral.copyText(deeplink, "URL", context);
    }

    @OnClick(R.id.share_url)
    public void onShareUrlClick() {
        dismiss();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = deeplink;
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        Intent ss = Intent.createChooser(sharingIntent, "Share");
        context.startActivity(ss);
    }

    @OnClick(R.id.comment_action)
    public void onCommentActionClick() {
        if (UtilHttp.isNetwork(getContext())) {
            dialog = new ProgressDialog(getContext());
            String loading = "";
            if (MDetect.INSTANCE.isUnicode())
                loading = getResources().getString(R.string.loading);
            else
                loading = Rabbit.uni2zg(getResources().getString(R.string.loading));
            dialog.setMessage(loading);
            dialog.setTitle("");

            dialog.setCancelable(false);
            dialog.show();
            // Requests the opposite comment state: comment_status 1 sends 0, 0 sends 1, and any
            // other value also sends 0.
            postPresenter.changeCommentStatus(SessionManager.getObjectInstance(getContext()).getUserDetails().getId(),
                    postID, comment_status == 0 ? 1 : 0);
        } else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost), getContext());
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle must run before super.onCreateDialog builds the dialog, or the bottom sheet
        // theme is not applied.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.NDMBottomSheetDialogTheme);
        Dialog modalDialog = super.onCreateDialog(savedInstanceState);
        return modalDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.more_action_list_view, container, false);
        // Binding must come before the setEmbed calls below, which write into the bound buttons.
        ButterKnife.bind(this, rootView);
        context = getContext();

        // Default labels; some are set again further down once the arguments give the save, follow
        // and comment state.
        FontUtils.getObj().setEmbed(getContext().getString(R.string.save_post), savePost, getContext());
        FontUtils.getObj().setEmbed(getContext().getString(R.string.edit_post), editPost, getContext());
        FontUtils.getObj().setEmbed(getContext().getString(R.string.delete_post), deletePost, getContext());
        FontUtils.getObj().setEmbed(getContext().getString(R.string.hide_post), hidePost, getContext());
        FontUtils.getObj().setEmbed(getContext().getString(R.string.unfollow), unFollow, getContext());
        FontUtils.getObj().setEmbed(getContext().getString(R.string.share_to_others), share_url, getContext());
        FontUtils.getObj().setEmbed(getContext().getString(R.string.copy_link), copy_url, getContext());

        Bundle args = getArguments();
        // Without arguments the ids and statuses stay 0 and deeplink stays null.
        if (null != args) {
            userID = args.getLong(USERID);
            postID = args.getLong(POSTID);
            saveStatus = args.getInt(SAVESTATUS);
            followStatus = args.getInt(FOLLOWSTATUS);
            deeplink = args.getString(DEEPLINK);
            comment_status = args.getInt(COMMENT_STATUS, 0);
        }
        // The presenters must exist before listenObservers subscribes to their LiveData.
        initPresenters();
        listenObservers();

        // The post's owner sees edit, delete and the comment switch but not hide or follow. Anyone
        // else loses the comment switch and edit, and sees delete only with user_level 2. Example:
        // signed-in id 7 viewing a post whose userID is 7 takes the first branch.
        if (userID == SessionManager.getObjectInstance(getContext()).getUserDetails().getId()) {
            hidePost.setVisibility(View.GONE);
            unFollow.setVisibility(View.GONE);

            // A value other than 0 or 1 leaves the comment button with its layout label and icon.
            if (comment_status == 1) {
                FontUtils.getObj().setEmbed(getContext().getString(R.string.disable_comment), comment_action, getContext());
                comment_action.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_baseline_mode_comment_off));
            } else if(comment_status == 0){
                FontUtils.getObj().setEmbed(getContext().getString(R.string.enable_comment), comment_action, getContext());
                comment_action.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_baseline_comment_enable));
            }

        } else {
            comment_action.setVisibility(View.GONE);
            if (SessionManager.getObjectInstance(context).getUserDetails().getUser_level() == 2) {
                deletePost.setVisibility(View.VISIBLE);
            } else {
                deletePost.setVisibility(View.GONE);
            }
            editPost.setVisibility(View.GONE);
        }
        // saveStatus 1 shows unsave with a red icon tint, 0 shows save, and any other value keeps
        // the default label set above.
        if (saveStatus == 1) {
            FontUtils.getObj().setEmbed(getContext().getString(R.string.unsave), savePost, getContext());
            savePost.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_do_not_disturb_alt_black_24dp));
            savePost.setIconTint(ContextCompat.getColorStateList(context, R.color.red));
        } else if (saveStatus == 0) {
            FontUtils.getObj().setEmbed(getContext().getString(R.string.save_post), savePost, getContext());
            savePost.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_bookmark_border_black_24dp));
        }

        // Any followStatus other than 1 counts as not following and shows the follow label.
        if (followStatus == 1) {
            FontUtils.getObj().setEmbed(getContext().getString(R.string.unfollow), unFollow, getContext());
            unFollow.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_baseline_person_remove_alt_1_24));
        } else {
            FontUtils.getObj().setEmbed(getContext().getString(R.string.follow), unFollow, getContext());
            unFollow.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_person_add_black_24dp));
        }
        return rootView;
    }
}
