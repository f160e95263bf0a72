/*
 * Keeps a compact user record as a Room entity stored in the table user_table; Room maps each
 * public field to a column and uses id as the primary key. It is also Serializable, so it can be
 * passed around as one object. No constructor is declared, so a new instance starts with null
 * strings and 0 for id, profile_photo_id and followStatus.
 */
package com.alvivan.kan.general.entity.user;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(
        tableName = "user_table"
)

public class UserPreview implements Serializable {

    /**
     * Rows are identified by this value alone, so two previews with the same id refer to the same
     * row.
     */
    @PrimaryKey
    public long id;
    public String username;
    public String profile;
    public String display_name;
    public long profile_photo_id;
    public int followStatus;

    public String getDisplay_name() {
        return display_name;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public long getId() {
        return id;
    }

    public String getProfile() {
        return profile;
    }

    public long getProfile_photo_id() {
        return profile_photo_id;
    }

    public String getUsername() {
        return username;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setProfile(String profile) {
        this.profile = profile;
        }

    public void setProfile_photo_id(long profile_photo_id) {
        this.profile_photo_id = profile_photo_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
