/*
 * Declares Room queries on chat_conservation_table on top of the shared BaseDao entity operations;
 * the list query returns LiveData ordered by chat_id descending.
 */
package com.alvivan.kan.general.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.alvivan.kan.general.entity.chat.ConservationData;

import java.util.List;

@Dao
public interface ConservationDao extends BaseDao<ConservationData> {

    @Query("Delete from chat_conservation_table")
    void deleteAll();

    @Query("Delete from chat_conservation_table where chat_master_id= :id")
    void deleteConservation(long id);

    /**
     * Matches on other_user_id, so every stored conversation with that user gets the new block
     * status.
     */
    @Query("UPDATE chat_conservation_table SET block_status = :i WHERE other_user_id = :other_id")
    void changeBlockStatus(long other_id, int i);

    @Transaction
    @Query("SELECT * FROM chat_conservation_table ORDER BY chat_id DESC")
    LiveData<List<ConservationData>> getConservationList();

}
