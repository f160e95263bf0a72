/*
 * Room data access for user_table: an observable list of all users and an observable single user
 * looked up by id.
 */
package com.alvivan.kan.general.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.alvivan.kan.general.entity.user.UserPreview;

import java.util.List;

@Dao
public interface UserDao extends BaseDao<UserPreview> {
    @Query("SELECT * FROM user_table")
    @Transaction
    LiveData<List<UserPreview>> getAllUsers();
    @Query("SELECT * FROM user_table WHERE id = :id")
    @Transaction
    LiveData<UserPreview> getUserByID(long id);
}
