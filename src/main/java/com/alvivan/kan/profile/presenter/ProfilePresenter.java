/*
 * A ViewModel that forwards profile, friend, photo, post, ban and logout requests to ProfileModel
 * and exposes their results as LiveData. Some requests pass their own result LiveData, while the
 * list loaders pass only the inherited error LiveData; callers read those lists from the matching
 * DAO-backed getters, as the profile posts page does. initPresenter must run before any other
 * call, since it creates the model, the database handle and the result LiveData that every method
 * uses.
 */
package com.alvivan.kan.profile.presenter;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.general.base.presenter.BasePresenter;
import com.alvivan.kan.general.entity.account.AccountCreateStepObj;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.likepost.LikedPostOffline;
import com.alvivan.kan.general.entity.post.PostOffline;
import com.alvivan.kan.general.entity.profilepost.ProfilePostOffline;
import com.alvivan.kan.general.entity.taxonomy.Attachments;
import com.alvivan.kan.general.entity.user.FriendProfileEntity;
import com.alvivan.kan.general.entity.user.ProfileUpload;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.room.NdmDatabase;
import com.alvivan.kan.profile.model.ProfileModel;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProfilePresenter extends BasePresenter  {
    public ProfileModel profileModel;
    public NdmDatabase ndmDatabase;
    /**
     * Shared by updateUserProfile and loadUserDetail, so both results arrive through
     * getProfileUpdateResult, and an observer cannot tell which request produced a value.
     */
    public MutableLiveData<User> userMutableLiveData;
    /**
     * Receives the results of both uploadProfile and saveAccountStep.
     */
    public MutableLiveData<User> uploadProfile;
    /**
     * Receives the bannUser result, which is read through getBannResult.
     */
    public MutableLiveData<Result> resultMutableLiveData;
    public MutableLiveData<Result> logoutLD;

    /**
     * Error descriptors that callers compare against PostError descriptions. The profile posts
     * page matches PROFILE_POST_LIST_ERROR ignoring case.
     */
    public static final String USER_BAN_ERROR = "USER_BAN_ERROR";
    public static final String FRIEND_LIST_ERROR = "FRIEND_LIST_ERROR";
    public static String PROFILE_UPDATE_ERROR = "profile_update_error";
    public static String PROFILE_POST_LIST_ERROR = "profile_post_list_error";
    public static String LIKED_POST_LIST_ERROR = "like_post_list_error";
    public static String LOGOUT_ERROR = "LOGOUT_ERROR";
    public static final String PROFILE_UPLOAD_ERROR = "PROFILE_UPLOAD_ERROR";
    public static final String PROFILE_PHOTO_LIST_ERROR = "PROFILE_PHOTO_LIST_ERROR";


    public static int PPROFILE_POST_LIST_ERROR_CODE = 404;



    /**
     * Calls the base setup first, then builds fresh result LiveData. Calling it again replaces
     * them, so observers attached to earlier instances get no further values.
     */
    @Override
    public void initPresenter(Context context) {
        super.initPresenter(context);
        profileModel = ProfileModel.getObjInstance(context);
        ndmDatabase = NdmDatabase.getInMemoryDatabase(context);
        userMutableLiveData = new MutableLiveData<>();
        uploadProfile = new MutableLiveData<>();
        resultMutableLiveData = new MutableLiveData<>();
        logoutLD = new MutableLiveData<>();
    }

    public LiveData<List<FriendProfileEntity>> getAllFriendList(){
        return ndmDatabase.friendListDao().getAll();
    }

    public LiveData<User> getProfileUpdateResult(){
        return userMutableLiveData;
    }

    public void updateUserProfile(User user) {
        profileModel.updateUserProfile(user,userMutableLiveData,errorLiveData);
    }

    public LiveData<User> getUploadResult(){
        return uploadProfile;
    }

    public void loadUserDetail(long myUserId,long userId){
        profileModel.loadUserDetail(myUserId,userId,userMutableLiveData,errorLiveData);
    }

    /**
     * Each reset is paired with its loader: reset first to fetch from the first page, or skip it
     * to keep the model's current paging position.
     */
    public void resetPager(){
        profileModel.resetPager();
    }

    public void resetLikePostsPager(){
        profileModel.resetLikePostsPager();
    }

    /**
     * Reports only failures; the profile posts page observes getProfilePostOffline for the rows.
     */
    public void loadPostList(long myUserId,String type,long userId){
        profileModel.getProfilePostList(myUserId,type,userId,errorLiveData);
    }

    public void loadLikedPostList(long myUserId,String type,long userId){
        profileModel.getLikedPostList(myUserId,type,userId,errorLiveData);
    }

    public void resetPhotoLibraryPager(){
        profileModel.resetPhotoLibraryPager();
    }

    public void loadPhotoLIbrary(long userId){
        profileModel.loadPhotoLirbrary(userId,errorLiveData);
    }

    public void uploadProfile(ProfileUpload profileUpload, Uri uri){
        profileModel.uploadProfile(profileUpload,uri,uploadProfile,errorLiveData);
    }

    /**
     * The logout result arrives through logoutResult, and failures through the shared error
     * LiveData.
     */
    public void logoutUser (long userId,String deviceToken){
        profileModel.logoutUser(userId,deviceToken,logoutLD,errorLiveData);
    }

    public LiveData<Result> logoutResult(){
        return logoutLD;
    }

    public void saveAccountStep(AccountCreateStepObj accountCreateStepObj, Uri photo){
        profileModel.saveAccountStep(accountCreateStepObj,photo,uploadProfile,errorLiveData);
    }


    public LiveData<Result> getBannResult(){
        return resultMutableLiveData;
    }

    public LiveData<List<Attachments>> getPhotoLibrary(long userId){
        return ndmDatabase.attachmentDao().getPhotoLibraryByUserId(userId);
    }

    public void resetFriendListPager(){
        profileModel.resetFriendListPager();
    }

    public void loadFriendList(long userId,long myUserId,String type){
        profileModel.loadFriendList(userId,myUserId,type,errorLiveData);
    }

    /**
     * Reads stored posts of one type straight from the database, with no model request.
     */
    public LiveData<List<PostOffline>> getPostOffline(String type){
        return ndmDatabase.postDao().getAllPostsByType(type);
    }

    public LiveData<List<ProfilePostOffline>> getProfilePostOffline(long userId){
        return ndmDatabase.profilePostDao().getProfilePostsByUser(userId);
    }

    public void bannUser (long bannedId){
        profileModel.bannUser(bannedId,resultMutableLiveData,errorLiveData);
    }

    public LiveData<List<LikedPostOffline>> getLikedPostOffline(long userId){
        return ndmDatabase.likedPostDao().getLikedPostsByUser(userId);
    }

    /**
     * Clears every listed table in one action on the IO scheduler and returns at once without
     * waiting. Tables are emptied in the order shown, and an exception stops the remaining
     * deletes.
     */
    public void deleteAllData(){
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                ndmDatabase.notificationDao().deleteAll();
                ndmDatabase.postDao().deleteAll();
                ndmDatabase.searchHistoryDao().deleteAll();
                ndmDatabase.parentPostDao().deleteAll();
                ndmDatabase.attachmentDao().deleteAll();
                ndmDatabase.saveDao().deleteAll();
                ndmDatabase.collectionDao().deleteAll();
                ndmDatabase.popularPostDao().deleteAll();
                ndmDatabase.profilePostDao().deleteAll();
                ndmDatabase.likedPostDao().deleteAll();
                ndmDatabase.conservationDao().deleteAll();
                ndmDatabase.chatHistoryDao().deleteAll();
            }
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

}
