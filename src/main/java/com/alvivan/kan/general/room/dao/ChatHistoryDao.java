package com.alvivan.kan.general.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.alvivan.kan.general.entity.chat.ChatHistory;

import java.util.List;

/**
 * Room DAO for chat_history_table. Insert, update and delete come from BaseDao.
 */
@Dao
public interface ChatHistoryDao extends BaseDao<ChatHistory> {

    @Query("Delete from chat_history_table")
    void deleteAll();

    @Query("Delete from chat_history_table where chatid= :id")
    void deleteBydId(long id);

    /**
     * Removes every message of one conversation.
     */
    @Query("Delete from chat_history_table where chat_master_id= :conservation_id")
    void deleteByConservationId(long conservation_id);

    @Query("UPDATE chat_history_table SET status = :status WHERE chatid = :chatid")
    void changeChatStatus(long chatid, int status);

    /**
     * Matches user_id only, not other_id.
     */
    @Query("UPDATE chat_history_table SET block_status = :status WHERE user_id = :user_id")
    void changeBlockStatus(long user_id, int status);

    /**
     * Messages in both directions between the two users, highest chatid first.
     */
    @Transaction
    @Query("SELECT * FROM chat_history_table where (user_id =:user_id and other_id =:other_id) or (user_id =:other_id and other_id =:user_id)  ORDER BY chatid DESC")
    LiveData<List<ChatHistory>> getChatHistory(long user_id, long other_id);

    @Transaction
    @Query("SELECT * FROM chat_history_table where chat_master_id =:conservation_id ORDER BY chatid DESC")
    LiveData<List<ChatHistory>> getChatHistoryByConservationId(long conservation_id);
}
