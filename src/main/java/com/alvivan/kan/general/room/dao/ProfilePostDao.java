/*
 * Declares Room queries for profile_post_table, with the same operations as the post table. Reads
 * return LiveData of ProfilePostOffline sorted newest-first by id. Writes cover deletes by whole
 * table, user or id, and column updates for likes, comments, saves, follow state, post text and
 * the author fields stored on each row. Room generates the implementation, and the entity methods
 * are inherited from BaseDao.
 */
package com.alvivan.kan.general.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.alvivan.kan.general.entity.profilepost.ProfilePost;
import com.alvivan.kan.general.entity.profilepost.ProfilePostOffline;

import java.util.List;

@Dao
public interface ProfilePostDao extends BaseDao<ProfilePost> {

    @Query("SELECT * FROM profile_post_table ORDER BY id DESC")
    @Transaction
    LiveData<List<ProfilePostOffline>> getAllProfilePosts();

    @Query("SELECT * FROM profile_post_table where id = :id")
    @Transaction
    LiveData<ProfilePostOffline> getProfilePostById(long id);

    @Query("SELECT * FROM profile_post_table where userID =:userId ORDER BY id DESC")
    @Transaction
    LiveData<List<ProfilePostOffline>> getProfilePostsByUser(long userId);

    @Query("Delete from profile_post_table")
    void deleteAll();

    @Query("Delete from profile_post_table where userID= :id")
    int deleteByUserID(long id);

    @Query("Delete from profile_post_table where id= :id")
    int deleteProfilePostById(long id);

    /**
     * The int result counts updated rows, so 0 means no profile post had that id.
     */
    @Query("UPDATE profile_post_table SET like_status = :status,like_count = :count WHERE id = :id")
    int updateLike(long status, long count, long id);

    @Query("UPDATE profile_post_table SET comment_count = :count WHERE id = :postId")
    void updateCommentCount(int count,long postId);

    @Query("UPDATE profile_post_table SET comment_status = :status WHERE id = :postId")
    int changeCommentStatus(int status,long postId);

    /**
     * Keyed on userID, so every profile post by that user receives the new follow status.
     */
    @Query("UPDATE profile_post_table SET followStatus = :status WHERE userID = :userId")
    int changeFollowStatus(int status,long userId);

    @Query("UPDATE profile_post_table SET user_displayName = :name WHERE userID = :id")
    void updateUserName(String name,long id);

    @Query("UPDATE profile_post_table SET username = :name WHERE userID = :id")
    void updateUserIdentityName(String name,long id);

    /**
     * Writes the profile image and its id together on all of the user's rows.
     */
    @Query("UPDATE profile_post_table SET user_profile = :profile, user_profile_id =:profile_id WHERE userID = :id")
    void updateUserProfile(String profile,long profile_id,long id);

    @Query("UPDATE profile_post_table SET save_status = :saveStatus, save_count = :saveCount WHERE id = :postID")
    int updateSaveStatus(int saveStatus,long saveCount,long postID);

    @Query("UPDATE profile_post_table SET post_title = :postTitle,post_content = :postDec WHERE id = :postID")
    int updatePost(String postTitle,String postDec,long postID);
}
