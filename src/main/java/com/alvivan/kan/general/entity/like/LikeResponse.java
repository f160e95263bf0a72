/*
 * Holds a state flag, a status code, a message, a like count and an error object, each read and
 * written through a plain getter and setter. Being Serializable, it can be written with Java
 * serialization only while the held PostError is serializable or null.
 */
package com.alvivan.kan.general.entity.like;

import com.alvivan.kan.general.entity.base.PostError;

import java.io.Serializable;

public class LikeResponse implements Serializable {
    public PostError error;
    public int like_count;
    public String msg_desc;
    public boolean state;
    public int status;

    public PostError getError() {
        return error;
    }

    public int getLike_count() {
        return like_count;
    }

    public String getMsg_desc() {
        return msg_desc;
    }

    public int getStatus() {
        return status;
    }

    public boolean isState() {
        return state;
    }

    public void setError(PostError error) {
        this.error = error;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setMsg_desc(String msg_desc) {
        this.msg_desc = msg_desc;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
