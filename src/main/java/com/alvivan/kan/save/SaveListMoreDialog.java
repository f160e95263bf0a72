/*
 * A bottom sheet with two actions for an already saved post: open it in full or unsave it.
 * onCreateView sets the button text, creates the SavePresenter, registers observers and reads the
 * ids from the arguments. Unsaving goes through savePost, and a save result or a save error closes
 * the sheet. getInstance reuses one static instance, which onDestroy clears.
 */
package com.alvivan.kan.save;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.StaticConstant;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.postdetail.PostDetail;
import com.alvivan.kan.save.presenter.SavePresenter;

public class SaveListMoreDialog extends BottomSheetDialogFragment {
    public static SaveListMoreDialog objInstance;
    /**
     * saveStatus is stored as a long although it arrives as an int in the arguments.
     */
    public long postID,userID, saveStatus;
    public SavePresenter savePresenter;
    @BindView(R.id.view_original_post) public MaterialButton viewOriginalPost;
    @BindView(R.id.unsave_post) public MaterialButton unsavePost;
    private Unbinder unbinder;

    public static String POSTID = "postid";
    public static String USERID = "userid";
    public static String SAVESTATUS = "saveStatus";


    /**
     * Overwrites the arguments on each call, even when the existing instance is returned.
     */
    public static SaveListMoreDialog getInstance(long userid, long postID, int saveStatus){
        if(objInstance==null){
            objInstance = new SaveListMoreDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putLong(USERID,userid);
        bundle.putLong(POSTID,postID);
        bundle.putInt(SAVESTATUS,saveStatus);
        objInstance.setArguments(bundle);
        return objInstance;
    }

    private void listenObservers() {
        savePresenter.getSaveSuccess().observe(getViewLifecycleOwner(), new Observer<Post>() {
            @Override
            public void onChanged(Post post) {
                // Any emitted value closes the sheet, including null.
                dismiss();
            }
        });
        savePresenter.getErrorLD().observe(getViewLifecycleOwner(), new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                // Other error descriptions leave the sheet open.
                if(postError.getError_desc().equalsIgnoreCase(SavePresenter.POST_SAVE_ERROR)){
                    postError.getError_desc();
                    dismiss();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.save_list_more_dialog_layout,container,false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this,v);
        FontUtils.getObj().setEmbed(getString(R.string.view_original_post),viewOriginalPost,getContext());
        FontUtils.getObj().setEmbed(getString(R.string.unsave_this_post),unsavePost,getContext());
        savePresenter = ViewModelProviders.of(this).get(SavePresenter.class);
        savePresenter.initPresenter(getContext());
        listenObservers();
        Bundle args = getArguments();
        if(args!=null){
            userID = args.getLong(USERID);
            postID = args.getLong(POSTID);
            saveStatus = args.getInt(SAVESTATUS);
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled after use, so a later onDestroyView does not unbind twice, which would throw.
        if(unbinder!=null){
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(objInstance==this){
            objInstance = null;
        }
    }

    @OnClick(R.id.unsave_post)
    public void onUnsavePostClick(){
        // Sends the unsave constant as the collection name. The user id comes from the session,
        // not the userID argument.
        savePresenter.savePost(StaticConstant.unSavethisPost, SessionManager.getObjectInstance(getContext()).getUserDetails().getId(),postID,StaticConstant.save);
    }

    @OnClick(R.id.view_original_post)
    public void onViewMoreClick(){
        // Checks for a network first; offline it shows a short connection-lost message instead.
        if(UtilHttp.isNetwork(getContext())){
            // Opens the detail screen for this post with the "Saved Post" label and the save
            // constant.
            PostDetail.open(getContext(),postID,true,"Saved Post",StaticConstant.save);
        }else {
            MessageUtil.showShortMsg(getContext().getString(R.string.connection_lost),getContext());
        }
    }
}
