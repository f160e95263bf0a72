package com.alvivan.kan.general.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.alvivan.kan.general.entity.taxonomy.Category;

/**
 * Room DAO for category_table. Insert, update and delete come from BaseDao.
 */
@Dao
public interface CategoryDao extends BaseDao<Category> {

    @Query("Delete from category_table")
    void deleteAll();
}
