/*
 * Declares Room queries on find_friend_data_table beyond the BaseDao methods: observe all rows as
 * LiveData, empty the table, and set follow_status for one user_id.
 */
package com.alvivan.kan.general.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.alvivan.kan.general.entity.findfriend.FindFriendData;

import java.util.List;

@Dao
public interface FindFriendDao extends BaseDao<FindFriendData> {

    @Query("SELECT * FROM find_friend_data_table")
    @Transaction
    LiveData<List<FindFriendData>> getAll();

    @Query("Delete from find_friend_data_table")
    void deleteAll();

    /**
     * Returns the number of rows updated, which is zero when no row has that user_id.
     */
    @Query("UPDATE find_friend_data_table SET follow_status = :status WHERE user_id = :userId")
    int changeFollowStatus(int status, long userId);

}
