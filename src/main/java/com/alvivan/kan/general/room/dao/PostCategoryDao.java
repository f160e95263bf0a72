/*
 * Room DAO for postcategory_table: besides BaseDao's methods, it deletes every row, or only the
 * rows whose postID or categoryID equals the given id.
 */
package com.alvivan.kan.general.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.alvivan.kan.general.entity.taxonomy.PostCategory;

@Dao
public interface PostCategoryDao extends BaseDao<PostCategory>{
    @Query("Delete from postcategory_table")
    void deleteAll();

    @Query("Delete from postcategory_table where postID= :id")
    void deleteByPostID(long id);

    @Query("Delete from postcategory_table where categoryID= :id")
    void deleteById(long id);
}
