/*
 * Shows a bottom sheet of actions for one comment. getInstance packs the comment owner's id, the
 * owner's name, the comment id and the follow status into arguments. onCreateView reads them back,
 * creates a PostPresenter and its observers, then hides buttons depending on whether the owner is
 * the logged-in user. A follow-button click shows a progress dialog and asks the presenter to
 * unfollow. The two observers close that dialog when a result or an error arrives, and they close
 * the sheet on an unfollow or following result or on the unfollow error. The static instance is
 * released in onDestroy.
 */
package com.alvivan.kan.message;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.post.presenter.PostPresenter;
import com.alvivan.kan.postdetail.PostDetail;
import com.alvivan.kan.profile.ProfileActivity;

public class CommentMoreDialog extends BottomSheetDialogFragment {

    /**
     * A single static instance is reused until it is destroyed, and each getInstance call replaces its arguments.
     */
    public static CommentMoreDialog objInstance;
    /**
     * Bundle keys shared by getInstance, which writes the arguments, and onCreateView, which reads
     * them.
     */
    public static String USERID="userid",COMMENTID="commentId",FOLLOWSTATUS="FOLLOWSTATUS",USERNAME="userName";

    public Context context;
    public long userID;
    public long commentId;
    public int followStatus;
    public String userName;
    public PostPresenter postPresenter;
    /**
     * Created anew on every follow click and dismissed by whichever observer fires first.
     */
    public ProgressDialog dialog;

    @BindView(R.id.view_owner_profile)
    public MaterialButton view_owner_profile;
    @BindView(R.id.edit_comment)
    public MaterialButton edit_comment;
    @BindView(R.id.delete_comment)
    public MaterialButton delete_comment;
    @BindView(R.id.hide_comment)
    public MaterialButton hide_comment;
    @BindView(R.id.follow_person)
    public MaterialButton followPerson;

    /**
     * The uploadID parameter is stored under USERID and later compared with the logged-in user's
     * id to decide which buttons show.
     */
    public static CommentMoreDialog getInstance(long uploadID, String userName_t, long commentId,int followStatus){

        if (objInstance==null)
            objInstance=new CommentMoreDialog();
        Bundle bundle=new Bundle();
        bundle.putLong(USERID,uploadID);
        bundle.putLong(COMMENTID,commentId);
        bundle.putInt(FOLLOWSTATUS,followStatus);
        bundle.putString(USERNAME,userName_t);
        objInstance.setArguments(bundle);
        return objInstance;
    }

    private void initPresenters(){

        // ViewModelProviders.of(this) scopes the presenter to this fragment, so it is cleared when
        // the fragment is destroyed.
        postPresenter=ViewModelProviders.of(this).get(PostPresenter.class);
        postPresenter.initPresenter(getContext());
    }

    /**
     * Both observers use the view's lifecycle owner, so they stop receiving values once the
     * sheet's view is destroyed.
     */
    private void listenObservers(){

        //For person unfollow or comment hide
        postPresenter.getHideResult().observe(getViewLifecycleOwner(), new Observer<Result>() {
            @Override
            public void onChanged(Result result) {

                if (dialog.isShowing())
                dialog.dismiss();

                // The sheet closes only for a successful result whose description is "unfollow" or
                // "following"; any other successful result leaves it open.
                if (result.isState())    {
                    if (result.getMsg_desc().equalsIgnoreCase("unfollow") || result.getMsg_desc().equalsIgnoreCase("following"))
                        dismiss();
                }
            }
        });

        //For error
        postPresenter.getErrorLD().observe(getViewLifecycleOwner(), new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {

                if (dialog.isShowing())
                {
                    if (dialog!=null)
                    dialog.dismiss();
                }

                // Only the unfollow error shows a message and closes the sheet; any other error
                // just dismisses the progress dialog.
                if (postError.getError_desc().equalsIgnoreCase(PostPresenter.PERSON_UNFOLLOW_ERROR))
                {
                    MessageUtil.showShortMsg(getString(R.string.cannot_unfollow), context);
                    dismiss();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          View view = inflater.inflate(R.layout.fragment_comment_more_dialog, container, false);
          ButterKnife.bind(this,view);
          this.context=getContext();
        // With no arguments, the fields keep their earlier values, which on a reused instance can
        // come from the previous comment.
        Bundle bundle=getArguments();
          if (bundle!=null)
          {
              this.userID=bundle.getLong(USERID);
              this.commentId=bundle.getLong(COMMENTID);
              this.followStatus=bundle.getInt(FOLLOWSTATUS);
              this.userName=bundle.getString(USERNAME);
          }

          FontUtils.getObj().setEmbed(context.getString(R.string.unfollow),followPerson,context);
        FontUtils.getObj().setEmbed(context.getString(R.string.view_owner_profile),view_owner_profile,context);
        FontUtils.getObj().setEmbed(context.getString(R.string.edit_comment),edit_comment,context);
        FontUtils.getObj().setEmbed(context.getString(R.string.delete_comment),delete_comment,context);
        FontUtils.getObj().setEmbed(context.getString(R.string.hide_comment),hide_comment,context);

          // The presenter must exist before listenObservers attaches to its LiveData.
          initPresenters();
          listenObservers();

        // For the user's own comment only edit and delete stay visible; for anyone else's comment
        // edit and delete are hidden and hide, follow and view-profile remain.
        if (userID==SessionManager.getObjectInstance(getContext()).getUserDetails().getId())
        {
            hide_comment.setVisibility(View.GONE);
            followPerson.setVisibility(View.GONE);
            view_owner_profile.setVisibility(View.GONE);
        }else {

            // Replaces the embedded label set earlier with text built from the owner's name.
            view_owner_profile.setText("View "+userName+"'s Profile");
            edit_comment.setVisibility(View.GONE);
            delete_comment.setVisibility(View.GONE);
        }

        // Only a status of exactly 1 shows the unfollow label and icon; any other value, such as
        // 0, shows follow. This overrides the unfollow label set just above.
        if (followStatus==1){

            followPerson.setText(getString(R.string.unfollow));
            followPerson.setIcon(ContextCompat.getDrawable(context,R.drawable.ic_baseline_person_remove_alt_1_24));
        }else {

            followPerson.setText(getString(R.string.follow));
            followPerson.setIcon(ContextCompat.getDrawable(context,R.drawable.ic_person_add_black_24dp));
        }

          return view;
    }

    /**
     * The sheet is dismissed first, and then the owner's profile opens with the same id, name and
     * follow status.
     */
    @OnClick(R.id.view_owner_profile)
    public void onViewOwnerProfileClick(){
        this.dismiss();
        ProfileActivity.open(getContext(),userID,userName,followStatus);
    }

    @OnClick(R.id.edit_comment)
    public void onEditCommentClick(){

        Intent intent = new Intent(getContext(), PostDetail.class);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start even when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("comment_desc","Messi");
        context.startActivity(intent);
    }

    @OnClick(R.id.delete_comment)
    public void onDeleteCommentClick(){

    }

    @OnClick(R.id.follow_person)
    public void onFollowPersonClick(){

        // Without a network connection no request is made; the user sees a message and the sheet
        // closes.
        if (UtilHttp.isNetwork(getContext()))
        {
            dialog= new ProgressDialog(getContext());
            dialog.setMessage(getResources().getString(R.string.loading));
            dialog.setTitle("");
            // Not cancelable, so the dialog stays up until one of the observers dismisses it.
            dialog.setCancelable(false);
            dialog.show();

            postPresenter.unfollowPerson(false,
                    SessionManager.getObjectInstance(getContext()).getUserDetails().getId(),
                    userID);
        }else {

            MessageUtil.showShortMsg(getString(R.string.connection_lost), getContext());
            this.dismiss();
        }
    }

    /**
     * Clears the static reference only if it still points to this fragment, so a newer instance
     * created by getInstance is not dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (objInstance==this)
            objInstance=null;
    }

}
