/*
 * Request body for a recommendation to one receiver. The caller fills receiver id and name, title,
 * text and type through the setters. Any field never set goes out as 0 or an empty string rather
 * than null.
 */
package com.alvivan.kan.general.entity.recommend;

/**
 * Body for sending a recommendation to one user. Fields start as 0 and empty strings.
 */
public class RecommendObj {

    public long receiver_id = 0;
    public String receiver_name = "";
    public String title = "";
    public String desc = "";
    /**
     * "support" or "update_profile".
     */
    public String type = "";

    public String getDesc() {
        return desc;
    }

    public long getReceiver_id() {
        return receiver_id;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * None of the setters check their argument, so passing null replaces the empty-string default.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setReceiver_id(long receiver_id) {
        this.receiver_id = receiver_id;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
