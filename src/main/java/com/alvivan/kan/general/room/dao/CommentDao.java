/*
 * Room DAO for comments_table. It takes keyed writes from BaseDao and adds bulk and per-id
 * deletes, two column updates and a per-post read that Room keeps live.
 */
package com.alvivan.kan.general.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.alvivan.kan.general.entity.comment.CommentData;

import java.util.List;

@Dao
public interface CommentDao extends BaseDao<CommentData> {

    @Query("Delete from comments_table")
    void deleteAll();

    /**
     * An id with no matching row deletes nothing.
     */
    @Query("Delete from comments_table where id= :id")
    void deleteBydId(long id);

    /**
     * Keyed on user_id, so every stored comment by that user changes. Returns the rows changed.
     */
    @Query("UPDATE comments_table SET follow_status = :status WHERE user_id = :user_id")
    int changeFollowStatus(int status, long user_id);

    /**
     * Only comment_desc changes. If no row has comment_id, nothing is updated.
     */
    @Query("UPDATE comments_table SET comment_desc = :text WHERE id = :comment_id")
    void updateCommentText(String text, long comment_id);

    /**
     * Highest id first.
     */
    @Transaction
    @Query("SELECT * FROM comments_table where post_id =:post_id ORDER BY id DESC")
    LiveData<List<CommentData>> getCommendbyPostId(long post_id);
}
