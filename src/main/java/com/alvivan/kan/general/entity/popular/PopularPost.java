/*
 * A Room entity in popular_post, keyed by the server's post_id, that stores a flat summary of one
 * post. The summary covers its text, one image url and id, the poster's name, profile and
 * profile_photo_id, the like, comment and share counts, the post date string and verify_status. It
 * has no nested lists, so a row read back from Room carries every value the type holds. Being
 * Serializable lets one summary pass whole between screens.
 */
package com.alvivan.kan.general.entity.popular;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A summary of a popular post for the search screen. Counts are int here, unlike the long counts of
 * Post.
 */
@Entity(tableName = "popular_post")
public class PopularPost implements Serializable {

    /**
     * The key is not generated, so saving a post whose post_id already exists hits the existing
     * row under the DAO's conflict rule.
     */
    @PrimaryKey
    public long post_id;
    public String post_content;
    /**
     * Only one image url and one image id fit here.
     */
    public String image_url;
    public long image_id;
    public String user_name;
    public String user_profile;
    /**
     * The three counts are ints, so the largest value each can hold is 2,147,483,647.
     */
    public int like_count;
    public int comment_count;
    public int share_count;
    public String post_date;
    public long profile_photo_id;
    public int verify_status;

    public int getComment_count() {
        return comment_count;
    }

    public long getImage_id() {
        return image_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getLike_count() {
        return like_count;
    }

    public String getPost_content() {
        return post_content;
    }

    public String getPost_date() {
        return post_date;
    }

    public long getPost_id() {
        return post_id;
    }

    public long getProfile_photo_id() {
        return profile_photo_id;
    }

    public int getShare_count() {
        return share_count;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_profile() {
        return user_profile;
    }

    public int getVerify_status() {
        return verify_status;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setImage_id(long image_id) {
        this.image_id = image_id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public void setPost_date(String post_date) {
        this.post_date = post_date;
    }

    public void setPost_id(long post_id) {
        this.post_id = post_id;
    }

    public void setProfile_photo_id(long profile_photo_id) {
        this.profile_photo_id = profile_photo_id;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_profile(String user_profile) {
        this.user_profile = user_profile;
    }

    public void setVerify_status(int verify_status) {
        this.verify_status = verify_status;
    }
}
