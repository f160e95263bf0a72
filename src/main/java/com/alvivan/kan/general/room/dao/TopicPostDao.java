/*
 * Declares the Room queries for topic_post_table that go beyond single-entity writes: reads that
 * return TopicPostOffline as LiveData, filtered by post type, post id or topic id, plus targeted
 * column updates and deletes keyed by post id, topic id or user id. Update and delete queries that
 * return int report the number of rows changed.
 */
package com.alvivan.kan.general.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.alvivan.kan.general.entity.topic.TopicPost;
import com.alvivan.kan.general.entity.topic.TopicPostOffline;

import java.util.List;

@Dao
public interface TopicPostDao extends BaseDao<TopicPost> {

    @Query("SELECT * FROM topic_post_table WHERE post_type = :type ORDER BY id DESC")
    @Transaction
    LiveData<List<TopicPostOffline>> getAllPostsByType(String type);
    @Query("SELECT * FROM topic_post_table WHERE id = :id")
    @Transaction
    LiveData<TopicPostOffline> getPostByID(long id);
    @Query("SELECT * FROM topic_post_table WHERE topic_id = :id ORDER BY id DESC")
    @Transaction
    LiveData<List<TopicPostOffline>> getPostsByTopicId(long id);
    @Query("SELECT share_count FROM topic_post_table WHERE id = :postId")
    int getShareCountByPost(long postId);
    @Query("UPDATE topic_post_table SET comment_status = :status WHERE id = :postId")
    int changeCommentStatus(int status,long postId);
    @Query("UPDATE topic_post_table SET comment_count = :count WHERE id = :postId")
    void updateCommentCount(int count,long postId);
    /**
     * Keyed by userID, so every post by that user gets the new follow status at once.
     */
    @Query("UPDATE topic_post_table SET followStatus = :status WHERE userID = :userId")
    int changeFollowStatus(int status,long userId);
    @Query("UPDATE topic_post_table SET like_status = :status,like_count = :count WHERE id = :id")
    int updateLike(long status,long count, long id);
    @Query("UPDATE topic_post_table SET save_status = :saveStatus, save_count = :saveCount WHERE id = :postID")
    int updateSaveStatus(int saveStatus,long saveCount,long postID);
    @Query("UPDATE topic_post_table SET post_title = :postTitle,post_content = :postDec WHERE id = :postID")
    int updatePost(String postTitle,String postDec,long postID);
    /**
     * Rewrites the display name on every post of the user, keeping cached posts in step with a
     * renamed user.
     */
    @Query("UPDATE topic_post_table SET user_displayName = :name WHERE userID = :id")
    void updateUserName(String name, long id);
    /**
     * The post is matched by id through the parent_id parameter; both share fields change
     * together.
     */
    @Query("UPDATE topic_post_table SET share_count = :share_count, share_status = :share_status WHERE id = :parent_id")
    void updateShareCount(long share_count, int share_status, long parent_id);
    @Query("UPDATE topic_post_table SET user_profile = :profile, user_profile_id = :profile_id WHERE userID = :id")
    void updateUserProfile(String profile, long profile_id, long id);
    /**
     * Removes every post of a topic; the return value is how many rows went.
     */
    @Query("Delete from topic_post_table where topic_id= :id")
    int deleteByTopicID(long id);
    @Query("Delete from topic_post_table where userID= :id")
    int deleteByUserID(long id);
    /**
     * Empties the table with no filter.
     */
    @Query("Delete from topic_post_table")
    void deleteAll();
    @Query("Delete from topic_post_table where id= :id")
    int deleteByID(long id);
}
