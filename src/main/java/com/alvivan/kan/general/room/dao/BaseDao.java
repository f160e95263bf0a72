package com.alvivan.kan.general.room.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

/**
 * Writes shared by every DAO. Inserts replace a row with the same primary key; update and delete
 * match rows by primary key. Clearing a whole table is declared per DAO with its own @Query.
 */
public interface BaseDao<T> {

    /**
     * Returns the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(T obj);

    /**
     * Inserts the list in one transaction and returns the row ids in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(List<T> list);

    @Update
    void update(T obj);

    @Delete
    void delete(T obj);

    @Delete
    void deleteAll(List<T> list);
}
