package com.alvivan.kan.general.entity.post;

/**
 * Body of a new, edited or shared post, sent as JSON in the multipart "post" part. Fields start as
 * 0 and empty strings.
 */
public class PostByUser {

    /**
     * 0 for a new post; the post's id when editing.
     */
    public long id = 0;
    public long user_id = 0;
    public String post_content = "";
    public String post_type = "";
    /**
     * The shared post's id, or 0 for an original post.
     */
    public long parent_id = 0;
    /**
     * Generic slots used when sharing: T1 and T2 are the sharer's display name and profile, T3 and
     * T4 the shared post's text and owner name, N1 the shared post's owner id.
     */
    public String T1 = "";
    public String T2 = "";
    public String T3 = "";
    public String T4 = "";
    public long N1 = 0;

    public long getId() {
        return id;
    }

    public long getN1() {
        return N1;
    }

    public long getParent_id() {
        return parent_id;
    }

    public String getPost_content() {
        return post_content;
    }

    public String getPost_type() {
        return post_type;
    }

    public String getT1() {
        return T1;
    }

    public String getT2() {
        return T2;
    }

    public String getT3() {
        return T3;
    }

    public String getT4() {
        return T4;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setN1(long N1) {
        this.N1 = N1;
    }

    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public void setT1(String T1) {
        this.T1 = T1;
    }

    public void setT2(String T2) {
        this.T2 = T2;
    }

    public void setT3(String T3) {
        this.T3 = T3;
    }

    public void setT4(String T4) {
        this.T4 = T4;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
