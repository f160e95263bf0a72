/*
 * Room DAO for saved titles in collection_table, adding paged and ordered LiveData reads and
 * deletes to BaseDao.
 */
package com.alvivan.kan.general.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.alvivan.kan.general.entity.save.SaveTitle;

import java.util.List;

@Dao
public interface CollectionDao extends BaseDao<SaveTitle> {
    /**
     * Has no ORDER BY, so page contents are not guaranteed to be stable. For example, limit 4 with
     * offset 4 reads the second four rows.
     */
    @Query("SELECT * FROM collection_table LIMIT :limit OFFSET :offset")
    LiveData<List<SaveTitle>> getFirstFourCollection(int limit, int offset);

    @Transaction
    @Query("SELECT * FROM collection_table ORDER BY id ASC")
    LiveData<List<SaveTitle>> getAllCollection();

    @Query("Delete from collection_table")
    void deleteAll();

    @Query("Delete from collection_table where id= :id")
    void deleteByID(long id);

}
