package com.alvivan.kan.general.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.alvivan.kan.general.entity.taxonomy.Tag;

/**
 * Room DAO for tag_table. Insert, update and delete come from BaseDao.
 */
@Dao
public interface TagDao extends BaseDao<Tag> {

    @Query("Delete from tag_table")
    void deleteAll();
}
