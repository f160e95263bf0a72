/*
 * Connects post screens to two data sources. Load and action requests go to PostModel along with
 * the LiveData holders it should fill. Cached posts, comments, likes and attachments come straight
 * from Room DAO queries on the in-memory NdmDatabase. A view starts work with a load or action
 * method, then observes either the matching holder field or a DAO query. Failures are routed to
 * the inherited errorLiveData. initPresenter must run before any other method, because it creates
 * every field those methods read.
 */
package com.alvivan.kan.post.presenter;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.general.base.presenter.BasePresenter;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.comment.CommentData;
import com.alvivan.kan.general.entity.like.LikedPersonData;
import com.alvivan.kan.general.entity.likepost.LikedPostOffline;
import com.alvivan.kan.general.entity.post.PostOffline;
import com.alvivan.kan.general.entity.profilepost.ProfilePostOffline;
import com.alvivan.kan.general.entity.taxonomy.Attachments;
import com.alvivan.kan.general.entity.topic.TopicPostOffline;
import com.alvivan.kan.general.room.NdmDatabase;
import com.alvivan.kan.post.model.PostModel;

import java.util.ArrayList;
import java.util.List;

public class PostPresenter extends BasePresenter {

  public static final int LIKED_PERSON_LIST_ERROR_CODE = 404;
  public static final int POST_DETAIL_ERROR_CODE = 404;
  public static final String LIKED_PERSON_POST_LIST_ERROR = "LIKED_PERSON_POST_LIST_ERROR";
  public static final String POST_DETAIL_ERROR = "POST_DETAIL_ERROR";
  public static int POST_LIST_ERROR_CODE = 404;
  public static String PERSON_UNFOLLOW_ERROR = "PERSON_UNFOLLOW_ERROR";
  public static String POST_DELETE_ERROR = "post_delete_error";
  public static String POST_HIDE_ERROR = "POST_HIDE_ERROR";
  public static String POST_COMMENT_LIST_ERROR = "POST_COMMENT_LIST_ERROR";
  public static String POST_LIST_ERROR = "post_list_error";
  public static final String PHOTOTEXTCHANGEERROR = "PHOTOTEXTCHANGEERROR";
  public PostModel postModel;
  /**
   * Filled by PostModel.getPostById through loadPostById; getPostbyID does not return this holder,
   * so callers wanting the network result must observe this field directly.
   */
  public MutableLiveData<PostOffline> postOfflineMutableLiveData;
  public NdmDatabase ndmDatabase;
  /**
   * Shared result holder for every action. unfollowPerson, hideContent, deletePost,
   * updatePhotoText and changeCommentStatus all receive it. getHideResult and getPhotoEditResult
   * return this same object, so an observer of either sees results from all of these calls.
   */
  public MutableLiveData<Result> resultMutableLiveData;
  public MutableLiveData<ArrayList<LikedPersonData>> likedPersonLD;
  public MutableLiveData<ArrayList<CommentData>> commentDataList;

  @Override
  public void initPresenter(Context context) {
    super.initPresenter(context);
    postModel = PostModel.getObjInstance(context);
    postOfflineMutableLiveData = new MutableLiveData<>();
    ndmDatabase = NdmDatabase.getInMemoryDatabase(context);
    resultMutableLiveData = new MutableLiveData<>();
    likedPersonLD = new MutableLiveData<>();
    commentDataList = new MutableLiveData<>();
  }

  /**
   * With loadPost true it also starts a PostModel load that fills postOfflineMutableLiveData. In
   * both cases the returned LiveData is the Room query for postId, the same one getPostOfflineById
   * returns.
   */
  public LiveData<PostOffline> getPostbyID(long userId, long postId, boolean loadPost) {
    if (loadPost) {
      loadPostById(userId, postId);
    }

    return ndmDatabase.postDao().getPostByID(postId);
  }

  /**
   * Only errorLiveData is passed, so no success value for the list reaches a field of this
   * presenter.
   */
  public void loadPostList(long userId, String type, long categoryId) {
    postModel.getPostList(userId, type, categoryId, errorLiveData);
  }

  public void loadPostById(long userId, long postId) {

    postModel.getPostById(userId, postId, postOfflineMutableLiveData, errorLiveData);
  }

  public LiveData<PostOffline> getPostOfflineById(long postId) {
    return ndmDatabase.postDao().getPostByID(postId);
  }

  /**
   * Neither a result holder nor errorLiveData is passed, so this presenter sees neither success
   * nor failure of the call.
   */
  public void loadRamdonPerson(long userId, long catId) {
    postModel.loadRandomPerson(userId, catId);
  }

  public LiveData<List<PostOffline>> getPostOffline() {
    return ndmDatabase.postDao().getAllPosts();
  }

  public void unfollowPerson(boolean reloadPerson, long userId, long personId) {
    postModel.unfollowPerson(reloadPerson, userId, personId, resultMutableLiveData, errorLiveData);
  }

  public void hideContent(long userId, long postId, long commentId, int commentCount, String type) {
    postModel.hideContent(userId, postId, commentId, commentCount, type, resultMutableLiveData, errorLiveData);
  }

  public LiveData<Result> getHideResult() {

    return resultMutableLiveData;
  }

  /**
   * The holders are passed in the opposite order from the other actions, error first and result
   * second, matching PostModel.deletePost's parameter order.
   */
  public void deletePost(String type, long userId, long postId) {
    postModel.deletePost(type, userId, postId, errorLiveData, resultMutableLiveData);
  }

  public void updatePhotoText(long photo_id, String photo_text) {
    postModel.updatePhotoText(photo_id, photo_text, resultMutableLiveData, errorLiveData);
  }

  public LiveData<Result> getPhotoEditResult() {
    return resultMutableLiveData;
  }

  /**
   * Fills likedPersonLD, which getLikedPerson exposes. getOfflineLikedPersonList reads the Room
   * copy instead, as a List rather than an ArrayList.
   */
  public void loadLikedPerson(long userId, long postId) {
    postModel.getLikedPerson(userId, postId, likedPersonLD, errorLiveData);
  }

  public LiveData<ArrayList<LikedPersonData>> getLikedPerson() {
    return likedPersonLD;
  }

  public LiveData<List<LikedPersonData>> getOfflineLikedPersonList() {
    return ndmDatabase.likedPersonDao().getOfflineLikedPersonList();
  }

  public LiveData<LikedPostOffline> getLikedPostOfflineById(long postId) {
    return ndmDatabase.likedPostDao().getLikedPostById(postId);
  }

  /**
   * Network comments land in commentDataList, read through getCommentList. getCommentOfflineList
   * is a separate Room query keyed by post id.
   */
  public void loadCommentList(long userId, long postId) {
    postModel.loadCommentList(userId, postId, commentDataList, errorLiveData);
  }

  public LiveData<ArrayList<CommentData>> getCommentList() {
    return commentDataList;
  }

  public LiveData<List<CommentData>> getCommentOfflineList(long postid) {
    return ndmDatabase.commentDao().getCommendbyPostId(postid);
  }

  /**
   * The paging state being reset is held by PostModel, not by this presenter, which keeps no pager
   * fields.
   */
  public void resetCommentPager() {
    postModel.resetCommentPager();
  }

  public void resetPager() {
    postModel.resetPager();
  }

  public LiveData<ProfilePostOffline> getProfilePostOfflineById(long postId) {
    return ndmDatabase.profilePostDao().getProfilePostById(postId);
  }

  public LiveData<TopicPostOffline> getTopicPostById(long topicPostId) {
    return ndmDatabase.topicPostDao().getPostByID(topicPostId);
  }

  /**
   * Unlike loadLikedPerson, no holder is passed here, so only failures reach this presenter,
   * through errorLiveData.
   */
  public void loadLikedPersonList(long userId, long postId) {
    postModel.getlikedPersonList(userId, postId, errorLiveData);
  }

  public void resetLikedPersonListPager() {
    postModel.resetPagerLikedPersonList();
  }

  /**
   * A positive postId selects that post's attachments; zero or a negative value falls back to the
   * user's photo library. Example: postId 0 and userId 7 query getPhotoLibraryByUserId(7), while
   * postId 12 ignores userId.
   */
  public LiveData<List<Attachments>> getAttachmentByPostId(long postId, long userId) {
    if (postId > 0) {
      return ndmDatabase.attachmentDao().getAttachmentByPostId(postId);
    } else {
      return ndmDatabase.attachmentDao().getPhotoLibraryByUserId(userId);
    }
  }

  /**
   * No error holder is passed, so failures of this call do not reach errorLiveData from here.
   */
  public void changeCommentStatus(long userId, long postId, int status) {
    postModel.changeCommentStatus(userId, postId, status, resultMutableLiveData);
  }
}
