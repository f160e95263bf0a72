/*
 * Holds one comment as a plain record that Room stores as a row of comments_table and that can
 * also go through Java serialization. Every stored field is a public column with a getter and
 * setter that only read or write it, with no checks and no derived values. The error object is the
 * one field left out of the table, so it exists only on the in-memory instance that was given it.
 */
package com.alvivan.kan.general.entity.comment;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.alvivan.kan.general.entity.base.PostError;

import java.io.Serializable;

/**
 * Room builds the table from the public fields below, one column per field except the one marked
 * ignored. No foreign keys or indices are declared, so post_id, parent_id and user_id are stored
 * as plain numbers that Room never checks against any other table.
 */
@Entity(tableName = "comments_table")
public class CommentData implements Serializable {
    public String comment_desc;
    public String comment_img;
    public long comment_like_count;
    public int comment_like_status;
    /**
     * Marked ignored, so it gets no column and a CommentData read back from the table always has a
     * null error. It is not transient, so Java serialization still writes it, and that succeeds
     * only while the held PostError is serializable or null.
     */
    @Ignore
    public PostError error;
    public int follow_status;
    /**
     * The key is set by the caller, not generated, so each comment needs its own id before insert.
     * Two rows cannot share an id, and what an insert with a repeated id does depends on the
     * conflict strategy of the DAO call that runs it.
     */
    @PrimaryKey
    public long id;
    public String modified_date;
    public String modified_time;
    public long parent_id;
    public long post_id;
    public long reply_count;
    public int reply_status;
    public long share_count;
    public int share_status;
    public int status;
    public String user_display_name;
    public long user_id;
    public String user_name;
    public String user_profile;
    public long user_profile_id;
    public int verify_status;

    public String getComment_desc() {
        return comment_desc;
    }

    public String getComment_img() {
        return comment_img;
    }

    public long getComment_like_count() {
        return comment_like_count;
    }

    public int getComment_like_status() {
        return comment_like_status;
    }

    public PostError getError() {
        return error;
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

    public long getParent_id() {
        return parent_id;
    }

    public long getPost_id() {
        return post_id;
    }

    public long getReply_count() {
        return reply_count;
    }

    public int getReply_status() {
        return reply_status;
    }

    public long getShare_count() {
        return share_count;
    }

    public int getShare_status() {
        return share_status;
    }

    public int getStatus() {
        return status;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_profile() {
        return user_profile;
    }

    public long getUser_profile_id() {
        return user_profile_id;
    }

    public int getVerify_status() {
        return verify_status;
    }

    public void setComment_desc(String comment_desc) {
        this.comment_desc = comment_desc;
    }

    public void setComment_img(String comment_img) {
        this.comment_img = comment_img;
    }

    public void setComment_like_count(long comment_like_count) {
        this.comment_like_count = comment_like_count;
    }

    public void setComment_like_status(int comment_like_status) {
        this.comment_like_status = comment_like_status;
    }

    public void setError(PostError error) {
        this.error = error;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    /**
     * Room's update and delete calls find the row by this key, so changing it on an instance that
     * is already stored makes those calls address a different row.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setModified_time(String modified_time) {
        this.modified_time = modified_time;
    }

    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }

    public void setPost_id(long post_id) {
        this.post_id = post_id;
    }

    public void setReply_count(long reply_count) {
        this.reply_count = reply_count;
    }

    public void setReply_status(int reply_status) {
        this.reply_status = reply_status;
    }

    public void setShare_count(long share_count) {
        this.share_count = share_count;
    }

    public void setShare_status(int share_status) {
        this.share_status = share_status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_profile(String user_profile) {
        this.user_profile = user_profile;
    }

    public void setUser_profile_id(long user_profile_id) {
        this.user_profile_id = user_profile_id;
    }

    public void setVerify_status(int verify_status) {
        this.verify_status = verify_status;
    }
}
