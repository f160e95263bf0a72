/*
 * Adds parentpost queries to the shared BaseDao operations, for clearing the table and rewriting a
 * user's profile and name fields.
 */
package com.alvivan.kan.general.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.alvivan.kan.general.entity.post.ParentPost;

@Dao
public interface ParentPostDao extends BaseDao<ParentPost> {
    @Query("Delete from parentpost")
    void deleteAll();

    /**
     * Changes every row with a matching user_id, so one call updates all of that user's posts.
     */
    @Query("UPDATE parentpost SET user_profile = :profile, profile_photo_id =:profile_id WHERE user_id = :id")
    void updateUserProfile(String profile, long profile_id, long id);

    @Query("UPDATE parentpost SET username = :name WHERE user_id = :id")
    void updateUserIdentityName(String name, long id);

    @Query("UPDATE parentpost SET user_displayName = :name WHERE user_id = :id")
    void updateUserName(String name, long id);
}
