/*
 * Asks the user to confirm deleting a post or a comment, then sends the request through one of two
 * view models and reacts to what they report. getInstance stores the ids, the type and the admin
 * flag in the arguments bundle. onCreateView reads them back, gets both presenters and subscribes
 * to their LiveData before any button can be pressed. A yes click picks the comment or post path
 * by type: a comment deletion dismisses at once, while a post deletion waits for the hide result
 * or an error to close the dialog. One shared instance is kept in a static field, which is cleared
 * when that instance is destroyed.
 */
package com.alvivan.kan.message;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.createpost.presenter.CreatePostPresenter;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.post.presenter.PostPresenter;
import com.alvivan.kan.postdetail.PostDetail;

public class DeleteConfirmDialog extends DialogFragment {

    @BindView(R.id.no)
    public MaterialButton no;
    @BindView(R.id.yes)
    public MaterialButton yes;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.desc)
    public TextView desc;
    /**
     * Shared instance reused by getInstance; onDestroy sets it back to null only while it still
     * points at the dialog being destroyed.
     */
    public static DeleteConfirmDialog objInstance;
    /**
     * Keys under which getInstance writes the arguments and onCreateView reads them, so both sides
     * must use these same constants.
     */
    public static String USERID = "userid";
    public static String POSTID = "postid";
    public static String COMMENTID = "commentId";
    /**
     * These three ids are filled from the arguments in onCreateView and stay 0 when no bundle was
     * set.
     */
    public long userID = 0;
    public long postID = 0;
    /**
     * Comment id, read only on the comment path of onYesClick.
     */
    public long commendId = 0;
    public CreatePostPresenter createPostPresenter;
    public PostPresenter postPresenter;
    /**
     * Chooses the request on a yes click: "comment" or "post", case ignored; null or any other
     * value sends nothing.
     */
    public String type;
    public static String TYPE = "TYPE";
    /**
     * For posts only, it decides whether deletePost receives "admin" or "user".
     */
    public boolean isAdminDelete;
    public static String ISADMINDELETE = "ISADMINDELETE";

    /**
     * Creates the shared instance if none exists and replaces its arguments on every call, so the
     * latest values win. Example: getInstance(5, 10, 0, "post", false) followed by getInstance(5,
     * 11, 0, "post", false) returns the same object, now holding post id 11.
     */
    public static DeleteConfirmDialog getInstance(long userId, long postId, long commentId, String type, boolean isAdminDelete) {
        if (objInstance == null) {
            objInstance = new DeleteConfirmDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putLong(USERID, userId);
        bundle.putLong(POSTID, postId);
        bundle.putLong(COMMENTID, commentId);
        bundle.putBoolean(ISADMINDELETE, isAdminDelete);
        bundle.putString(TYPE, type);
        objInstance.setArguments(bundle);
        return objInstance;
    }


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The style is set before super builds the dialog, so the PauseDialog theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PauseDialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.delete_confirm_dialog_layout, container, false);
        ButterKnife.bind(this, view);
        FontUtils.getObj().setEmbed(getString(R.string.delete_post_sure), title, getContext());
        FontUtils.getObj().setEmbed(getString(R.string.do_you_want_delete_post), desc, getContext());
        FontUtils.getObj().setEmbed(getString(R.string.no), no, getContext());
        FontUtils.getObj().setEmbed(getString(R.string.yes), yes, getContext());
        // With no bundle the fields keep their defaults and type stays null, so a yes click then
        // sends nothing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userID = bundle.getLong(USERID);
            postID = bundle.getLong(POSTID);
            commendId = bundle.getLong(COMMENTID);
            type = bundle.getString(TYPE, null);
            isAdminDelete = bundle.getBoolean(ISADMINDELETE);
        }
        // Both view models are obtained through ViewModelProviders.of(this), and each is given the
        // context before it is used.
        postPresenter = ViewModelProviders.of(this).get(PostPresenter.class);
        postPresenter.initPresenter(getContext());
        createPostPresenter = ViewModelProviders.of(this).get(CreatePostPresenter.class);
        createPostPresenter.initPresenter(getContext());
        // Observers use the view lifecycle owner, so their callbacks stop once the dialog's view
        // is destroyed.
        postPresenter.getHideResult().observe(getViewLifecycleOwner(), new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                // The dialog closes, and a post's own screen is finished, only when the message
                // matches this exact text, case ignored. Any other result is ignored.
                if (result.getMsg_desc().equalsIgnoreCase("Deleted Successfully!")) {
                    // When the deletion happens on the post's own screen, that screen is finished
                    // as well.
                    if (getActivity() instanceof PostDetail) {
                        getActivity().finish();
                    }
                    dismiss();
                }
            }
        });
        // A post deletion failure is recognised by matching PostPresenter.POST_DELETE_ERROR, case
        // ignored; the dialog closes and a long message is shown.
        postPresenter.getErrorLD().observe(getViewLifecycleOwner(), new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                if (postError.getError_desc().equalsIgnoreCase(PostPresenter.POST_DELETE_ERROR)) {
                    dismiss();
                    MessageUtil.showLongMsg(getString(R.string.cannot_delete_post), getContext());
                }
            }
        });
        // Comment deletion errors arrive through the other presenter and are matched against a
        // literal code; they show the same cannot-delete text.
        createPostPresenter.getErrorLD().observe(getViewLifecycleOwner(), new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                if (postError.getError_desc().equalsIgnoreCase("COMMENT_DELETE_ERROR")) {
                    dismiss();
                    MessageUtil.showLongMsg(getString(R.string.cannot_delete_post), getContext());
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The comparison keeps a newer shared instance from being dropped when an older one is
        // destroyed.
        if (objInstance == this) {
            objInstance = null;
        }
    }

    @OnClick(R.id.no)
    public void onNoClick() {
        dismiss();
    }

    @OnClick(R.id.yes)
    public void onYesClick() {
        // Offline, no request is sent and the dialog stays open with a short message.
        if (UtilHttp.isNetwork(getContext())) {
            if (type != null) {
                if (type.equalsIgnoreCase("comment")) {
                    createPostPresenter.deleteComment(getContext(), userID, postID, commendId);
                } else if (type.equalsIgnoreCase("post")) {
                    // true maps to "admin" and false to "user" in the call to deletePost.
                    postPresenter.deletePost(isAdminDelete ? "admin" : "user", userID, postID);
                } else {
                    // An unknown type sends nothing and leaves the dialog open.
                    return;
                }
                // Reached only after a request for a known type has been sent. A post deletion
                // leaves the dialog open, so its observers can finish the activity or dismiss it.
                if (type.equalsIgnoreCase("comment")) {
                    dismiss();
                }
            }
        } else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost), getContext());
        }
    }
}
