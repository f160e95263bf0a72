/*
 * Declares Room queries on search_history: a newest-first LiveData list ordered by search_date,
 * deletion of one entry by id, and deletion of every entry, alongside BaseDao's shared operations.
 */
package com.alvivan.kan.general.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.alvivan.kan.general.entity.search.SearchHistory;

import java.util.List;

@Dao
public interface SearchHistoryDao extends BaseDao<SearchHistory>{

    @Transaction
    @Query("SELECT * FROM search_history ORDER BY search_date DESC")
    LiveData<List<SearchHistory>> getSearchHistory();

    @Query("Delete from search_history where id= :id")
    void deleteSearchItem(long id);

    @Query("Delete from search_history")
    void deleteAll();
}
