/*
 * Room DAO for topic_item_table that adds to BaseDao's generic writes: clearing the table,
 * deleting one row by id, and an observable list of all rows.
 */
package com.alvivan.kan.general.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.alvivan.kan.general.entity.topic.TopicData;

import java.util.List;

@Dao
public interface TopicItemDao extends BaseDao<TopicData> {

    @Query("Delete from topic_item_table")
    void deleteAll();

    /**
     * :id binds the method's id parameter; an id with no row deletes nothing.
     */
    @Query("Delete from topic_item_table where id= :id")
    void deleteByID(long id);

    /**
     * Highest id first.
     */
    @Transaction
    @Query("SELECT * FROM topic_item_table ORDER BY id DESC")
    LiveData<List<TopicData>> getAllTopics();
}
