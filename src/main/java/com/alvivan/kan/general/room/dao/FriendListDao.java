package com.alvivan.kan.general.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.alvivan.kan.general.entity.user.FriendProfileEntity;

import java.util.List;

/**
 * Interface for database access on User related operations.
 */
@Dao
public interface FriendListDao extends BaseDao<FriendProfileEntity> {


    /**
     * Get All Peaple List
     *
     * @return All People List
     */
    @Transaction
    @Query("SELECT * FROM friend_profile_entity_table")
    LiveData<List<FriendProfileEntity>> getAll();

    /**
     * Removes every row in the table and takes no entity.
     */
    @Query("Delete from friend_profile_entity_table")
    void deleteAll();

    /**
     * Matches on user_id, not the key, so several rows or none may change. Returns how many rows
     * changed.
     */
    @Query("UPDATE friend_profile_entity_table SET follow_status = :status WHERE user_id = :userId")
    int changeFollowStatus(int status, long userId);
}
