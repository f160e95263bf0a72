/*
 * Declares Room queries for noti_table on top of BaseDao<NotificationData>: a LiveData list
 * ordered newest modified_date first, a status change by id, and deletions by id, by postId, or of
 * every row.
 */
package com.alvivan.kan.general.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.alvivan.kan.general.entity.noti.NotificationData;

import java.util.List;

@Dao
public interface NotificationDao extends BaseDao<NotificationData> {

    @Transaction
    @Query("SELECT * FROM noti_table ORDER BY modified_date DESC")
    LiveData<List<NotificationData>> getAllNotiList();

    @Query("UPDATE noti_table SET status = :status WHERE id = :noti_id")
    void changeNotiStatus(long noti_id, int status);

    @Query("Delete from noti_table where id= :noti_id")
    void deleteNotiById(long noti_id);

    /**
     * Can remove several rows, one for each notification that points at the post.
     */
    @Query("Delete from noti_table where postId= :id")
    void deleteNotiByPostID(long id);

    @Query("Delete from noti_table")
    void deleteAll();


}
