/*
 * Reply holder with a state flag, a message text and an optional PostError, exposed through plain
 * getters and setters. Each field keeps its Java default until it is set.
 */
package com.alvivan.kan.general.entity.base;

public class Result {

    public boolean state;
    public String msg_desc;
    public PostError error;

    public PostError getError() {
        return error;
    }

    public String getMsg_desc() {
        return msg_desc;
    }

    public boolean isState() {
        return state;
    }

    public void setError(PostError error) {
        this.error = error;
    }

    public void setMsg_desc(String msg_desc) {
        this.msg_desc = msg_desc;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
