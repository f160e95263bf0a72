/*
 * Declares Room queries for liked_post_table on top of the inherited BaseDao<LikedPost> methods.
 * The three readers return LiveData of LikedPostOffline, ordered with the highest id first, and
 * each read runs in one transaction. The remaining methods are single UPDATE or DELETE statements
 * keyed by post id, by userID, or by likedPersonId.
 */
package com.alvivan.kan.general.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.alvivan.kan.general.entity.likepost.LikedPost;
import com.alvivan.kan.general.entity.likepost.LikedPostOffline;

import java.util.List;

@Dao
public interface LikedPostDao extends BaseDao<LikedPost> {

    @Transaction
    @Query("SELECT * FROM liked_post_table ORDER BY id DESC")
    LiveData<List<LikedPostOffline>> getAllLIkedPosts();

    @Transaction
    @Query("SELECT * FROM liked_post_table where likedPersonId =:likePersonId ORDER BY id DESC")
    LiveData<List<LikedPostOffline>> getLikedPostsByUser(long likePersonId);

    /**
     * Because the result is a single object, it emits null while no row has this id.
     */
    @Transaction
    @Query("SELECT * FROM liked_post_table where id = :id")
    LiveData<LikedPostOffline> getLikedPostById(long id);

    @Query("UPDATE liked_post_table SET comment_count = :count WHERE id = :postId")
    void updateCommentCount(int count, long postId);

    /**
     * Matches by userID, so every stored post from that user changes at once. updateUserName does
     * the same for user_displayName.
     */
    @Query("UPDATE liked_post_table SET username = :name WHERE userID = :id")
    void updateUserIdentityName(String name, long id);

    @Query("UPDATE liked_post_table SET user_displayName = :name WHERE userID = :id")
    void updateUserName(String name, long id);

    @Query("UPDATE liked_post_table SET user_profile = :profile, user_profile_id =:profile_id WHERE userID = :id")
    void updateUserProfile(String profile, long profile_id, long id);

    /**
     * Returns the number of rows removed, which is 0 when the id is absent.
     */
    @Query("Delete from liked_post_table where id= :id")
    int deleteLikedPostById(long id);

    @Query("Delete from liked_post_table where likedPersonId= :id")
    int deleteByLikedUserID(long id);


    @Query("Delete from liked_post_table")
    void deleteAll();

    @Query("UPDATE liked_post_table SET comment_status = :status WHERE id = :postId")
    int changeCommentStatus(int status, long postId);

    @Query("UPDATE liked_post_table SET followStatus = :status WHERE userID = :userId")
    int changeFollowStatus(int status, long userId);

    /**
     * Writes like_status and like_count together in one statement, so the two never disagree after
     * a partial update.
     */
    @Query("UPDATE liked_post_table SET like_status = :status,like_count = :count WHERE id = :id")
    int updateLike(long status, long count, long id);

    @Query("UPDATE liked_post_table SET post_title = :postTitle,post_content = :postDec WHERE id = :postID")
    int updatePost(String postTitle, String postDec, long postID);

    @Query("UPDATE liked_post_table SET save_status = :saveStatus, save_count = :saveCount WHERE id = :postID")
    int updateSaveStatus(int saveStatus, long saveCount, long postID);
}
