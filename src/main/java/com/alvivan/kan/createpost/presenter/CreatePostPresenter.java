/*
 * Presenter for creating posts and for saving or deleting comments. It turns each chosen photo's
 * bitmap into a Uri through FileUtils, then hands the work to the CreatePostModel object for the
 * given context. That model reports results into the LiveData held here and failures into
 * errorLiveData from BasePresenter. initPresenter must run before the getters or any action,
 * because it creates the two LiveData fields.
 */
package com.alvivan.kan.createpost.presenter;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.createpost.media.entity.MyPhoto;
import com.alvivan.kan.createpost.model.CreatePostModel;
import com.alvivan.kan.general.base.presenter.BasePresenter;
import com.alvivan.kan.general.entity.comment.CommentData;
import com.alvivan.kan.general.entity.comment.CommentObj;
import com.alvivan.kan.general.entity.post.PostByUser;
import com.alvivan.kan.general.entity.post.PostOffline;
import com.alvivan.kan.general.utils.FileUtils;

import java.util.ArrayList;

public class CreatePostPresenter extends BasePresenter {

    public static final String UPLOADERROR = "uploaderror";
    public static final String COMMENTSAVEERROR = "COMMENTSAVEERROR";
    public static final String COMMENT_DELETE_ERROR="COMMENT_DELETE_ERROR";

    public MutableLiveData<PostOffline> postByUserData;
    public MutableLiveData<CommentData> commentDataMutableLiveData;

    @Override
    public void initPresenter(Context context) {
        super.initPresenter(context);
        postByUserData = new MutableLiveData<>();
        commentDataMutableLiveData=new MutableLiveData<>();
    }

    public LiveData<PostOffline> getCreatedPost() {
        return this.postByUserData;
    }
    public LiveData<CommentData> getSavedCommentResult(){return this.commentDataMutableLiveData;}


    public void createPost(Context context, PostByUser postByUser, ArrayList<MyPhoto> myPhotos) {
        // Every photo gets its Uri before the model is called, so the model receives a Uri for
        // each entry; an empty list goes straight through to the model.
        for (MyPhoto myPhoto : myPhotos) {
            myPhoto.setUri(FileUtils.getInstance().getImageUriData(context, myPhoto.getImgBitmap()));
        }
        CreatePostModel.getObj(context).createPost(postByUser, myPhotos, postByUserData, this.errorLiveData);
    }

    public void saveComment(Context context, CommentObj comment, MyPhoto photo) {
        // The photo is optional: with null, only the comment and the two LiveData go to the model.
        if (photo!=null)
        photo.setUri(FileUtils.getInstance().getImageUriData(context, photo.getImgBitmap()));
        CreatePostModel.getObj(context).saveComment(comment, photo, commentDataMutableLiveData, this.errorLiveData);
    }
    /**
     * Deletion passes no success LiveData, so only failures come back, through errorLiveData.
     */
    public void deleteComment(Context context,long userId,long postId,long commentId){
        CreatePostModel.getObj(context).deleteComment(userId, postId, commentId, this.errorLiveData);
    }
}
