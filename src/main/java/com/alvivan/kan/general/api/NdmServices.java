/*
 * Declares the HTTP endpoints of one backend as a Retrofit interface, so that a Retrofit instance
 * can turn each method into a request built from the method's annotations. Each method returns an
 * RxJava Observable of a decoded entity or of the generic Result, so the Retrofit instance needs
 * an RxJava 2 call adapter and a body converter for these entity types. Methods share no state:
 * identifiers travel as headers, path segments or query parameters, and uploads go as multipart
 * bodies. A request is sent when the Observable is subscribed to, not when the method is called.
 */
package com.alvivan.kan.general.api;

import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.chat.ChatHistoryList;
import com.alvivan.kan.general.entity.chat.ConservationDataSet;
import com.alvivan.kan.general.entity.comment.CommentData;
import com.alvivan.kan.general.entity.comment.CommentDataSet;
import com.alvivan.kan.general.entity.dashboard.DashboardItemList;
import com.alvivan.kan.general.entity.findfriend.FindFriendDataSet;
import com.alvivan.kan.general.entity.like.LikeData;
import com.alvivan.kan.general.entity.like.LikeResponse;
import com.alvivan.kan.general.entity.like.LikedPersonDataSet;
import com.alvivan.kan.general.entity.likepost.LikedPostList;
import com.alvivan.kan.general.entity.myactivity.MyActivity;
import com.alvivan.kan.general.entity.noti.NotiCountData;
import com.alvivan.kan.general.entity.noti.NotificationDataSet;
import com.alvivan.kan.general.entity.policy.HelpDataSet;
import com.alvivan.kan.general.entity.policy.NdmPolicy;
import com.alvivan.kan.general.entity.policy.PolicyDataSet;
import com.alvivan.kan.general.entity.popular.PopularPostList;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.post.PostList;
import com.alvivan.kan.general.entity.profilepost.ProfilePostList;
import com.alvivan.kan.general.entity.recommend.RecommendData;
import com.alvivan.kan.general.entity.recommend.RecommendObj;
import com.alvivan.kan.general.entity.save.SaveObjectList;
import com.alvivan.kan.general.entity.save.SaveTitleList;
import com.alvivan.kan.general.entity.search.MySearchList;
import com.alvivan.kan.general.entity.search.SearchByTypeList;
import com.alvivan.kan.general.entity.search.SearchHistoryList;
import com.alvivan.kan.general.entity.support.SupportData;
import com.alvivan.kan.general.entity.support.SupportDataSet;
import com.alvivan.kan.general.entity.taxonomy.AttachmentList;
import com.alvivan.kan.general.entity.taxonomy.Category;
import com.alvivan.kan.general.entity.taxonomy.TaxonomyData;
import com.alvivan.kan.general.entity.taxonomy.TaxonomyList;
import com.alvivan.kan.general.entity.topic.TopicDataSet;
import com.alvivan.kan.general.entity.topic.TopicFilterCreateObj;
import com.alvivan.kan.general.entity.topic.TopicFilterDataSet;
import com.alvivan.kan.general.entity.topic.TopicPostDetailData;
import com.alvivan.kan.general.entity.user.FriendProfileEntityDataSet;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.entity.user.UserIdentity;
import com.alvivan.kan.general.entity.user.UserPreviewList;
import com.alvivan.kan.general.entity.user.UserSummerizedDataSet;
import com.alvivan.kan.general.entity.version.VersionDataSet;
import com.alvivan.kan.general.entity.version.VersionObj;
import com.alvivan.kan.general.entity.version.VersionUpdateData;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path here is relative, with no leading slash, so it is resolved against the base URL given
 * to Retrofit. That base URL's path should end in a slash, or its last segment is replaced instead
 * of extended.
 */
public interface NdmServices {

    /**
     * The taxonomy type becomes the first path segment, so addNewTaxonomy("x", "tag") posts to
     * tag/new?title=x. A null title is left out of the query string, while a null type makes
     * Retrofit throw, because path values may not be null.
     */
    @POST("{type}/new")
    Observable<TaxonomyData> addNewTaxonomy(
            @Query("title") String title,
            @Path("type") String type
    );

    /**
     * The filter object is serialized into the request body by the configured converter, while the
     * user id is sent as the header userID, as a decimal string.
     */
    @POST("topic/add_filter")
    Observable<Result> addTopicFilter(
            @Header("userID") long userID,
            @Body TopicFilterCreateObj data
    );

    @POST("ban_user")
    Observable<Result> banUsers(
            @Header("userID") long userID
    );

    /**
     * The header names here are user_id and other_id, not the userID used elsewhere, and each
     * endpoint must keep its own spelling. blockAction(5, 9, 1) sends POST block/1 with headers
     * user_id: 5 and other_id: 9.
     */
    @POST("block/{id}")
    Observable<Result> blockAction(
            @Header("user_id") long userID,
            @Header("other_id") long otherUserID,
            @Path("id") int actionID
    );

    @POST("comment_status/{status}")
    Observable<Result> changeCommentStatus(
            @Header("user_id") long userID,
            @Header("post_id") long postID,
            @Path("status") int status
    );

    /**
     * Both values are placed into the path, so changeNotiStatus(42, "read") posts to
     * change_noti_status/42/read. A slash inside status is escaped, so it cannot add a segment.
     */
    @POST("change_noti_status/{noti_id}/{status}")
    Observable<Result> changeNotiStatus(
            @Path("noti_id") long notiId,
            @Path("status") String status
    );

    /**
     * The new name is sent as a path segment, not in a body, so Retrofit percent-encodes
     * characters such as spaces or slashes before sending.
     */
    @POST("change_username/{text}")
    Observable<Result> changeUserName(
            @Header("userID") long userID,
            @Path("text") String variableText
    );

    /**
     * The version code goes as the string header v_code. checkVersionUpdate below uses the same
     * header and decodes into VersionUpdateData instead of Result.
     */
    @GET("check_version_support")
    Observable<Result> checkSupportStatus(
            @Header("v_code") String versionCode
    );

    @GET("check_username/{text}")
    Observable<Result> checkUserName(
            @Header("userID") long userID,
            @Path("text") String variableText
    );

    @GET("check_version_update")
    Observable<VersionUpdateData> checkVersionUpdate(
            @Header("v_code") String versionCode
    );

    @POST("close_support")
    Observable<Result> closeSupport(
            @Header("type") String type,
            @Body SupportData data
    );

    @POST("create_policy")
    Observable<Result> createPolicy(
            @Header("userID") long userID,
            @Body NdmPolicy dataBody
    );

    @Multipart
    @POST("post/save")
    Observable<Post> createPost(
            @Part("post") RequestBody postRequest,
            @Part List<MultipartBody.Part> fileList
    );

    @POST("produce_recommend")
    Observable<Result> createRecommendation(
            @Body RecommendObj data
    );

    /**
     * Unlike createPost, this takes one file part. A null part is skipped by Retrofit, so a topic
     * can be sent with topic_data alone.
     */
    @Multipart
    @POST("topic/create")
    Observable<Result> createTopic(
            @Part("topic_data") RequestBody jsonRequest,
            @Part MultipartBody.Part file
    );

    /**
     * Both ids are path segments, so deleteComment(1, 20, 300) posts to comment/delete/20/300 with
     * header userID: 1.
     */
    @POST("comment/delete/{post_id}/{comment_id}")
    Observable<Result> deleteComment(
            @Header("userID") long userID,
            @Path("post_id") long postID,
            @Path("comment_id") long commentID
    );

    @POST("delete_conservation")
    Observable<Result> deleteConservation(
            @Header("user_id") long userID,
            @Header("other_id") long otherUserID
    );

    @POST("delete_data/delete/{type}")
    Observable<Result> deleteData(
            @Header("userID") long userID,
            @Path("type") String type
    );

    @POST("delete_policy/{id}")
    Observable<Result> deletePolicy(
            @Header("userID") long userId,
            @Path("id") long policyId
    );

    /**
     * The path carries the post id and the query carries type, so deletePost(1, 20, "x") posts to
     * post/delete/20?type=x.
     */
    @POST("post/delete/{post_id}")
    Observable<Result> deletePost(
            @Header("userID") long userID,
            @Path("post_id") long postID,
            @Query("type") String type
    );

    @POST("topic/delete")
    Observable<Result> deleteTopic(
            @Header("topic_id") long topicID,
            @Header("status") int status
    );

    @POST("topic/delete_filter")
    Observable<Result> deleteTopicFilter(
            @Header("topic_id") long topicID
    );

    /**
     * The path value named type is filled from the keyword argument. Page is a query parameter and
     * is sent as given, including zero or negative values.
     */
    @GET("topic/{type}")
    Observable<TopicDataSet> discoverTopic(
            @Header("user_id") long userID,
            @Path("type") String keyword,
            @Query("page") int page
    );

    /**
     * Same path and headers as getFriendList, but the reply is decoded as FindFriendDataSet. Which
     * method is called decides how the same endpoint's JSON is mapped.
     */
    @GET("persons/{type}")
    Observable<FindFriendDataSet> findFriendList(
            @Header("user_id") long otherUserID,
            @Header("my_id") long myID,
            @Path("type") String type,
            @Query("page") int page
    );

    @POST("topic/follow/{topic_id}")
    Observable<Result> followTopic(
            @Header("userID") long userID,
            @Path("topic_id") long topicID
    );

    /**
     * Both ids travel in the path, in the order id then other_id. getChatHistory(3, 8, 0) requests
     * get_messages/3/8?page=0.
     */
    @GET("get_messages/{id}/{other_id}")
    Observable<ChatHistoryList> getChatHistory(
            @Path("id") long myID,
            @Path("other_id") long userID,
            @Query("page") int page
    );

    @GET("comments/{id}")
    Observable<CommentData> getCommentDetail(
            @Header("userID") long userID,
            @Path("id") long notificationID
    );

    @GET("comment_list/{postId}")
    Observable<CommentDataSet> getCommentList(
            @Header("userID") long userID,
            @Path("postId") long postID,
            @Query("page") int page
    );

    @GET("get_conservations")
    Observable<ConservationDataSet> getConservations(
            @Header("user_id") long userID,
            @Query("page") int page
    );

    @GET("dashboard")
    Observable<DashboardItemList> getDashboardItems(
            @Header("userID") long myID
    );

    /**
     * Shares persons/{type} with findFriendList and differs only in the response type,
     * FriendProfileEntityDataSet.
     */
    @GET("persons/{type}")
    Observable<FriendProfileEntityDataSet> getFriendList(
            @Header("user_id") long otherUserID,
            @Header("my_id") long myID,
            @Path("type") String type,
            @Query("page") int page
    );

    @GET("help")
    Observable<HelpDataSet> getHelp(
            @Header("userID") long userID
    );

    @GET("liked_person/{postId}")
    Observable<LikedPersonDataSet> getLikedPersonList(
            @Header("userID") long userID,
            @Path("postId") long postID,
            @Query("page") int page
    );

    /**
     * Same endpoint as getPostList and getProfilePostList; the path value is named name but is
     * filled from postID. The three differ only in the entity the reply is decoded into.
     */
    @GET("get_posts/{type}/{name}")
    Observable<LikedPostList> getLikedPostList(
            @Header("userID") long userID,
            @Path("type") String type,
            @Path("name") long postID,
            @Query("page") int page
    );

    @GET("get_notification/count")
    Observable<NotiCountData> getNotiCount(
            @Header("userID") long userID
    );

    @GET("notification_list")
    Observable<NotificationDataSet> getNotiList(
            @Header("userID") long userID,
            @Query("page") int page
    );

    @GET("photo_library")
    Observable<AttachmentList> getPhotoLibrary(
            @Header("userID") long userID,
            @Query("page") int page
    );

    @GET("policy")
    Observable<PolicyDataSet> getPolicy(
            @Header("userID") long userID
    );

    @GET("popular_posts")
    Observable<PopularPostList> getPopularPosts(
            @Header("userID") long myID,
            @Query("page") int page
    );

    /**
     * Retrofit binds path values by name, not by argument order, so getPostByID(7, 99) requests
     * post/99/7.
     */
    @GET("post/{id}/{userID}")
    Observable<Post> getPostByID(
            @Path("userID") long userID,
            @Path("id") long postID
    );

    /**
     * The name segment is a long here, so it is written as digits. A text name cannot be passed
     * through this method.
     */
    @GET("get_posts/{type}/{name}")
    Observable<PostList> getPostList(
            @Header("userID") long userID,
            @Path("type") String type,
            @Path("name") long name,
            @Query("page") int page
    );

    @GET("get_posts/{type}/{name}")
    Observable<ProfilePostList> getProfilePostList(
            @Header("userID") long userID,
            @Path("type") String type,
            @Path("name") long name,
            @Query("page") int page
    );

    @GET("get_recommendation")
    Observable<RecommendData> getRecommendation(
            @Header("userID") long userID
    );

    /**
     * The only endpoint with no header, path or query value. It sends a plain GET of
     * released_versions_list.
     */
    @GET("released_versions_list")
    Observable<VersionDataSet> getReleaseVersionsList();

    @GET("save_title")
    Observable<SaveTitleList> getSaveTitles(
            @Header("userID") long userID
    );

    @GET("save_post/{type}")
    Observable<SaveObjectList> getSavedPostList(
            @Header("userID") long myID,
            @Path("type") String type,
            @Query("page") int page
    );

    /**
     * Search text goes in the path and is percent-encoded, so getSearchByType(1, "a b", "user", 0)
     * requests search_by_type/a%20b/user?page=0. getSearchData below follows the same pattern
     * under search/.
     */
    @GET("search_by_type/{data}/{type}")
    Observable<SearchByTypeList> getSearchByType(
            @Header("userID") long myID,
            @Path("data") String data,
            @Path("type") String type,
            @Query("page") int page
    );

    @GET("search/{data}/{type}")
    Observable<MySearchList> getSearchData(
            @Header("userID") long userID,
            @Path("data") String data,
            @Path("type") String type,
            @Query("page") int page
    );

    @GET("search_history")
    Observable<SearchHistoryList> getSearchedHistory(
            @Header("userID") long myID
    );

    @GET("get_users_support")
    Observable<SupportDataSet> getSupportList(
            @Query("page") int page
    );

    @GET("taxonomy/{type}")
    Observable<TaxonomyList> getTaxonomyList(
            @Path("type") String type
    );

    @GET("topic/filter_list")
    Observable<TopicFilterDataSet> getTopicFilters(
            @Header("topic_id") long topicID
    );

    @GET("topic/detail/{topic_id}")
    Observable<TopicPostDetailData> getTopicPostById(
            @Header("userID") long myID,
            @Path("topic_id") long topicID,
            @Query("page") int page
    );

    @GET("users/{id}")
    Observable<User> getUser(
            @Header("userID") long myID,
            @Path("id") long userID
    );

    @GET("user_ban_status")
    Observable<Result> getUserBanStatus(
            @Header("userID") long userID
    );

    /**
     * The caller's id appears in the path here, while most endpoints send it as a header.
     */
    @GET("users_list/{myID}")
    Observable<UserPreviewList> getUserList(
            @Path("myID") long userID
    );

    /**
     * The type travels as a header while the search word travels as a query parameter. A null word
     * is left out of the URL.
     */
    @GET("user_summerized_list")
    Observable<UserSummerizedDataSet> getUserSummerizedList(
            @Header("type") String type,
            @Query("word") String keyword,
            @Query("page") int page
    );

    /**
     * The action type is the first path segment after hide, so hideContent(1, 50, "post") posts to
     * hide/post/50.
     */
    @POST("hide/{type}/{postID}")
    Observable<Result> hideContent(
            @Header("userID") long userID,
            @Path("postID") long contentID,
            @Path("type") String actionType
    );

    /**
     * The chat id is sent as the header id and the action as a path number, so
     * hideDeleteMessage(12, 2) posts to delete_message/2.
     */
    @POST("delete_message/{action}")
    Observable<Result> hideDeleteMessage(
            @Header("id") long chatId,
            @Path("action") int action
    );

    @POST("topic/hide/{topic_id}")
    Observable<Result> hideTopic(
            @Header("userID") long userID,
            @Path("topic_id") long topicID
    );

    /**
     * The whole like request, including any user id, is carried in the LikeData body, since no
     * header is sent here.
     */
    @POST("post/like")
    Observable<LikeResponse> likePost(
            @Body LikeData data
    );

    @GET("rdm_person")
    Observable<Category> loadRandomPerson(
            @Header("user_id") long userID
    );

    @GET("topic/list")
    Observable<TopicDataSet> loadTopics(
            @Header("user_id") long userID,
            @Query("page") int page
    );

    @POST("logout_user")
    Observable<Result> logoutUser(
            @Header("userID") long userID,
            @Header("device_id") String deviceID
    );

    @POST("make_unsupport_version")
    Observable<Result> makeUnsupportVersion(
            @Header("id") long releaseVersionObjID,
            @Header("status") int state
    );

    @POST("verify/{status}")
    Observable<Result> makeVerify(
            @Header("user_id") long myID,
            @Header("other_id") long userID,
            @Path("status") int status
    );

    /**
     * The user identity part is named photo while the file is a separate unnamed part. The reply
     * is decoded as a User, not a Result.
     */
    @Multipart
    @POST("change_profile")
    Observable<User> profileUpload(
            @Part("photo") RequestBody userIdentity,
            @Part MultipartBody.Part file
    );

    @POST("record_last_user_date")
    Observable<Result> recordLastUsedDate(
            @Header("userID") long myID
    );

    /**
     * The messaging token is sent as a header value, so it must contain only characters that are
     * legal in an HTTP header, or OkHttp rejects the request.
     */
    @POST("refresh_firebase")
    Observable<Result> refreshFCM(
            @Header("user_id") long userID,
            @Header("token") String fcmToken
    );

    @POST("register")
    Observable<User> registerUserIdentity(
            @Body UserIdentity user
    );

    @POST("relese_version")
    Observable<Result> releaseVersion(
            @Header("userID") long myID,
            @Body VersionObj dataBody
    );

    @POST("search_history/delete/{id}")
    Observable<Result> removeSearchHistory(
            @Header("userID") long myID,
            @Path("id") long searchedHistoryID
    );

    /**
     * Same part layout as createTopic: a named data part plus an optional file part, with the
     * updated User as the reply.
     */
    @Multipart
    @POST("save_account_step")
    Observable<User> saveAccountStep(
            @Part("data") RequestBody jsonRequest,
            @Part MultipartBody.Part file
    );

    @POST("activity/save")
    Observable<Result> saveActivityLog(
            @Body MyActivity myActivity
    );

    @Multipart
    @POST("comment/save")
    Observable<CommentData> saveComment(
            @Part("comment") RequestBody jsonRequest,
            @Part MultipartBody.Part image
    );

    /**
     * The action type is the entire first path segment, so saveHideContent(1, 50, "save", "t")
     * posts to save/50?title=t. The endpoint reached depends on the value passed.
     */
    @POST("{type}/{postID}")
    Observable<Post> saveHideContent(
            @Header("userID") long myID,
            @Path("postID") long contentID,
            @Path("type") String actionType,
            @Query("title") String titleName
    );

    @POST("seen_recommend")
    Observable<Result> seenRecommend(
            @Header("rem_id") long remID
    );

    /**
     * Uses the part name supportobj, the same as sendSupport, but posts to send_msg. Only the URL
     * separates the two requests.
     */
    @Multipart
    @POST("send_msg")
    Observable<Result> sendMessage(
            @Part("supportobj") RequestBody jsonRequest,
            @Part MultipartBody.Part file
    );

    @Multipart
    @POST("send_support")
    Observable<Result> sendSupport(
            @Part("supportobj") RequestBody jsonRequest,
            @Part MultipartBody.Part file
    );

    @POST("unfollow/{personID}")
    Observable<Result> unfollowPerson(
            @Header("userID") long myID,
            @Path("personID") long personID
    );

    /**
     * The description goes in the query string rather than in a body, so it is percent-encoded and
     * limited by URL length.
     */
    @POST("update_photo_desc")
    Observable<Result> updatePhotoText(
            @Header("photoId") long photoID,
            @Query("text") String text
    );

    /**
     * The full User object is serialized as the body, with no separate header for the caller's id.
     */
    @POST("update_profile")
    Observable<User> updateUserData(
            @Body User userProfileData
    );

}
