/*
 * Room DAO for posttag_table that adds whole-table and per-post deletes to the inherited BaseDao
 * methods.
 */
package com.alvivan.kan.general.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.alvivan.kan.general.entity.taxonomy.PostTag;

@Dao
public interface PostTagDao extends BaseDao<PostTag> {

    @Query("Delete from posttag_table")
    void deleteAll();

    @Query("Delete from posttag_table where postID= :id")
    void deleteByPostID(long id);
}
