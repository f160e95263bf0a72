package com.alvivan.kan.general.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.alvivan.kan.general.entity.like.LikedPersonData;

import java.util.List;

/**
 * Interface for database access on User related operations.
 */
@Dao
public interface LikedPersonDao extends BaseDao<LikedPersonData> {


    /**
     * Get All Liked Person List
     *
     * @return the Liked Person List
     */
    @Transaction
    @Query("SELECT * FROM liked_pserson_table")
    LiveData<List<LikedPersonData>> getOfflineLikedPersonList();

    /**
     * Delete All Liked person in Database
     */
    @Query("Delete from liked_pserson_table")
    void deleteAll();

}
