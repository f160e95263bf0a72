/*
 * Room DAO for popular_post: adds to BaseDao a LiveData list ranked by like_count, highest first,
 * and a delete of every row.
 */
package com.alvivan.kan.general.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.alvivan.kan.general.entity.popular.PopularPost;

import java.util.List;

@Dao
public interface PopularPostDao extends BaseDao<PopularPost> {
    @Transaction
    @Query("SELECT * FROM popular_post ORDER BY like_count DESC")
    LiveData<List<PopularPost>> getAllPopularPosts();

    @Query("Delete from popular_post")
    void deleteAll();
}
