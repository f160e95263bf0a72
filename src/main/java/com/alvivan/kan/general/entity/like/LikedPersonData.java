/*
 * Stores one person's name, profile, photo id, follow value and verify value as a row of
 * liked_pserson_table in Room, and can also go through Java serialization.
 */
package com.alvivan.kan.general.entity.like;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "liked_pserson_table")
public class LikedPersonData implements Serializable {

    public int follow_status;
    public String name;
    public String profile;
    public long profile_photo_id;
    /**
     * The user id is the primary key and is not generated, so the table holds at most one row per
     * user. Storing the same person again collides with the existing row, and the outcome is set
     * by the conflict strategy of the DAO call.
     */
    @PrimaryKey
    public long user_id;
    public int verify_status;

    public int getFollow_status() {
        return follow_status;
    }

    public String getName() {
        return name;
    }

    public String getProfile() {
        return profile;
    }

    public long getProfile_photo_id() {
        return profile_photo_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public int getVerify_status() {
        return verify_status;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setProfile_photo_id(long profile_photo_id) {
        this.profile_photo_id = profile_photo_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setVerify_status(int verify_status) {
        this.verify_status = verify_status;
    }
}
