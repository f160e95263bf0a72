/*
 * A Room entity stored in noti_table, one row per notification, keyed by an id supplied before
 * insert. It is Serializable so that a whole notification can be passed between components. It
 * holds the post it refers to, the actor_* fields, the notification's type and texts, a status
 * int, a follow_status, and the modification date and time as separate strings. Every field is
 * public and has a matching getter and setter.
 */
package com.alvivan.kan.general.entity.noti;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "noti_table")
public class NotificationData implements Serializable {

    @PrimaryKey
    public long id;
    /**
     * postId is camelCase while post_desc and post_type use underscores. Room uses each field name
     * as its column name, so renaming a field changes the table schema.
     */
    public long postId;
    public String post_desc;
    public String post_type;
    public long actor_id;
    public String actorName;
    public String actorProfile;
    public String noti_type;
    public String noti_desc;
    /**
     * The Myanmar text of noti_desc.
     */
    public String noti_desc_mm;
    /**
     * Read state of the notification; changeNotiStatus rewrites it.
     */
    public int status;
    /**
     * Date and time are kept as two separate strings rather than one timestamp, so ordering by
     * them is text ordering.
     */
    public String modified_date;
    public String modified_time;
    public long actor_profile_id;
    public int follow_status;

    public String getActorName() {
        return actorName;
    }

    public String getActorProfile() {
        return actorProfile;
    }

    public long getActor_id() {
        return actor_id;
    }

    public long getActor_profile_id() {
        return actor_profile_id;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public long getId() {
        return id;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getModified_time() {
        return modified_time;
    }

    public String getNoti_desc() {
        return noti_desc;
    }

    public String getNoti_desc_mm() {
        return noti_desc_mm;
    }

    public String getNoti_type() {
        return noti_type;
    }

    public long getPostId() {
        return postId;
    }

    public String getPost_desc() {
        return post_desc;
    }

    public String getPost_type() {
        return post_type;
    }

    public int getStatus() {
        return status;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public void setActorProfile(String actorProfile) {
        this.actorProfile = actorProfile;
    }

    public void setActor_id(long actor_id) {
        this.actor_id = actor_id;
    }

    public void setActor_profile_id(long actor_profile_id) {
        this.actor_profile_id = actor_profile_id;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setModified_time(String modified_time) {
        this.modified_time = modified_time;
    }

    public void setNoti_desc(String noti_desc) {
        this.noti_desc = noti_desc;
    }

    public void setNoti_desc_mm(String noti_desc_mm) {
        this.noti_desc_mm = noti_desc_mm;
    }

    public void setNoti_type(String noti_type) {
        this.noti_type = noti_type;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public void setPost_desc(String post_desc) {
        this.post_desc = post_desc;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
