/*
 * Carries per-user summary figures: identity and text fields, four int counts, a verify code and a
 * ban flag. All are public fields with plain getters and setters. It implements Serializable and
 * declares no constructor, so a new instance has null strings, 0 for the ids, the counts and
 * verify_status, and false for bann.
 */
package com.alvivan.kan.general.entity.user;

import java.io.Serializable;

public class UserSummerizedData implements Serializable {

    public String login_type;
    public String city;
    /**
     * user_id and user_profile_id are separate longs; nothing here ties either one to the other or
     * to the user_profile string.
     */
    public long user_id;
    public String last_used_date;
    public String joined_date;
    public long user_profile_id;
    /**
     * post_count, comment_count, like_count and share_count are ints that start at 0, which is
     * also what an unfilled object shows, so 0 alone cannot tell the two apart.
     */
    public int post_count;
    public int comment_count;
    public int like_count;
    public int share_count;
    /**
     * Read through isBann; false until set.
     */
    public boolean bann;
    public String user_profile;
    public String user_name;
    public String user_displayName;
    /**
     * An int like verify_status in User and UserSession, with no meaning attached to its values
     * here.
     */
    public int verify_status;

    public String getCity() {
        return city;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getJoined_date() {
        return joined_date;
    }

    public String getLast_used_date() {
        return last_used_date;
    }

    public int getLike_count() {
        return like_count;
    }

    public String getLogin_type() {
        return login_type;
    }

    public int getPost_count() {
        return post_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public String getUser_displayName() {
        return user_displayName;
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

    public boolean isBann() {
        return bann;
    }

    public void setBann(boolean bann) {
        this.bann = bann;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setJoined_date(String joined_date) {
        this.joined_date = joined_date;
    }

    public void setLast_used_date(String last_used_date) {
        this.last_used_date = last_used_date;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    /**
     * Stores any int, including negatives; no range is enforced on any count.
     */
    public void setPost_count(int post_count) {
        this.post_count = post_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public void setUser_displayName(String user_displayName) {
        this.user_displayName = user_displayName;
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
