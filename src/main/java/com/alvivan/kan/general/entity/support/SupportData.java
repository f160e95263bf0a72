package com.alvivan.kan.general.entity.support;

import java.io.Serializable;

/**
 * A support request in the admin inbox. It is also sent back as the body when the admin replies to
 * it.
 */
public class SupportData implements Serializable {

    public long id;
    /**
     * "issue" or "suggest".
     */
    public String type;
    public String description;
    public long sender_id;
    public String sender_name;
    public String send_date;
    /**
     * 1 is open; 4 blocks further replies; anything else shows as closed.
     */
    public int status;
    /**
     * Empty when the request has no photo.
     */
    public String image_url;

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getSend_date() {
        return send_date;
    }

    public long getSender_id() {
        return sender_id;
    }

    public String getSender_name() {
        return sender_name;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setSend_date(String send_date) {
        this.send_date = send_date;
    }

    public void setSender_id(long sender_id) {
        this.sender_id = sender_id;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
