/*
 * Declares the Room queries for post_table. Reads return LiveData of PostOffline views. Writes
 * cover whole-table, per-post and per-user deletes, plus single-column updates for likes, shares,
 * comments, saves, follow state and the author fields copied onto each post. Room generates the
 * implementation from these annotations and the inherited BaseDao methods.
 */
package com.alvivan.kan.general.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.post.PostOffline;

import java.util.List;

@Dao
public interface PostDao extends BaseDao<Post> {

    /**
     * With no ORDER BY, row order is whatever SQLite returns; the LiveData emits again whenever
     * post_table changes.
     */
    @Query("SELECT * FROM post_table")
    @Transaction
    LiveData<List<PostOffline> > getAllPosts();

    /**
     * Sorted newest-first by id, so posts of one type with ids 1, 3 and 5 arrive as 5, 3, 1.
     */
    @Query("SELECT * FROM post_table WHERE post_type = :type ORDER BY id DESC")
    @Transaction
    LiveData<List<PostOffline> > getAllPostsByType(String type);

    @Query("SELECT * FROM post_table WHERE id = :id")
    @Transaction
    LiveData<PostOffline> getPostByID(long id);

    @Query("SELECT * FROM post_table WHERE userID = :id ORDER BY id DESC")
    @Transaction
    LiveData<List<PostOffline> > getAllbyUser(long id);

    @Query("Delete from post_table")
    void deleteAll();

    /**
     * The int result is the number of rows removed, 0 when no post has that id.
     */
    @Query("Delete from post_table where id= :id")
    int deleteByID(long id);

    @Query("Delete from post_table where userID= :id")
    int deleteByUserID(long id);

    /**
     * Like status and count are written together in one statement, so the two columns cannot drift
     * apart within a row.
     */
    @Query("UPDATE post_table SET like_status = :status,like_count = :count WHERE id = :id")
    int updateLike(long status, long count, long id);

    @Query("UPDATE post_table SET share_count = :share_count, share_status = :share_status WHERE id = :parent_id")
    void updateShareCount(long share_count,int share_status ,long parent_id);

    @Query("UPDATE post_table SET comment_count = :count WHERE id = :postId")
    void updateCommentCount(int count,long postId);

    @Query("UPDATE post_table SET comment_status = :status WHERE id = :postId")
    int changeCommentStatus(int status,long postId);

    /**
     * Matches on userID, so one call changes the follow status on every stored post by that
     * author.
     */
    @Query("UPDATE post_table SET followStatus = :status WHERE userID = :userId")
    int changeFollowStatus(int status,long userId);

    @Query("UPDATE post_table SET user_displayName = :name WHERE userID = :id")
    void updateUserName(String name,long id);

    @Query("UPDATE post_table SET username = :name WHERE userID = :id")
    void updateUserIdentityName(String name,long id);

    @Query("UPDATE post_table SET user_profile = :profile, user_profile_id = :profile_id WHERE userID = :id")
    void updateUserProfile(String profile,long profile_id,long id);

    @Query("UPDATE post_table SET save_status = :saveStatus, save_count = :saveCount WHERE id = :postID")
    int updateSaveStatus(int saveStatus,long saveCount,long postID);

    @Query("SELECT share_count FROM post_table WHERE id = :postId")
    int getShareCountByPost(long postId);

    @Query("UPDATE post_table SET post_title = :postTitle,post_content = :postDec WHERE id = :postID")
    int updatePost(String postTitle,String postDec,long postID);

}
