/*
 * A mutable holder grouping three sets of values: the user_* fields, the post_* fields (id, type,
 * text and owner) and the comment_desc text, plus the id. Every field is public and also has a
 * plain getter and setter with no checks. An unset field therefore keeps its 0 or empty default
 * rather than becoming null.
 */
package com.alvivan.kan.general.entity.comment;

/**
 * Body of a new or edited comment, sent as JSON in a multipart part. Fields start as 0 and empty
 * strings.
 */
public class CommentObj {

    /**
     * 0 for a new comment; the comment's id when editing.
     */
    public long id = 0;
    public long user_id = 0;
    public String user_name = "";
    public String user_profile = "";
    /**
     * post_id and post_owner_id are separate longs, and setting one never updates the other, so
     * callers must fill both.
     */
    public long post_id = 0;
    public String post_type = "";
    public String post_desc = "";
    public long post_owner_id = 0;
    public String post_owner_name = "";
    /**
     * Any string is accepted here, including an empty one; nothing trims it or limits its length.
     */
    public String comment_desc = "";

    public String getComment_desc() {
        return comment_desc;
    }

    public long getId() {
        return id;
    }

    public String getPost_desc() {
        return post_desc;
    }

    public long getPost_id() {
        return post_id;
    }

    public long getPost_owner_id() {
        return post_owner_id;
    }

    public String getPost_owner_name() {
        return post_owner_name;
    }

    public String getPost_type() {
        return post_type;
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

    public void setComment_desc(String comment_desc) {
        this.comment_desc = comment_desc;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPost_desc(String post_desc) {
        this.post_desc = post_desc;
    }

    public void setPost_id(long post_id) {
        this.post_id = post_id;
    }

    public void setPost_owner_id(long post_owner_id) {
        this.post_owner_id = post_owner_id;
    }

    public void setPost_owner_name(String post_owner_name) {
        this.post_owner_name = post_owner_name;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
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
}
