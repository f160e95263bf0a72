/*
 * Declares Room queries over saved_table: LiveData reads of SaveObject rows, newest-first, by post
 * ID or by page, plus whole-table and per-post deletes.
 */
package com.alvivan.kan.general.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.alvivan.kan.general.entity.save.SaveObject;

import java.util.List;

@Dao
public interface SaveDao extends BaseDao<SaveObject> {

    @Query("SELECT * FROM saved_table ORDER BY id DESC")
    @Transaction
    LiveData<List<SaveObject>> getAllSaveData();

    @Query("SELECT * FROM saved_table WHERE postId = :id")
    @Transaction
    LiveData<SaveObject> getSaveDataByID(long id);

    /**
     * Returns up to limit rows after skipping offset rows, for example limit 4 and offset 0 gives
     * the first four. With no ORDER BY, which rows those are is not fixed.
     */
    @Query("SELECT * FROM saved_table LIMIT :limit OFFSET :offset")
    LiveData<List<SaveObject>> getFirstFourRow(int limit,int offset);

    @Query("Delete from saved_table")
    void deleteAll();

    @Query("Delete from saved_table where postId= :id")
    void deleteByPostID(long id);

}
