package com.alvivan.kan.general.entity.support;

/**
 * Body of a new support request, sent as JSON in a multipart part. Fields start as 0 and empty
 * strings.
 */
public class SupportObj {

    /**
     * "issue" or "suggest".
     */
    public String type = "";
    public String description = "";
    public long sender_id = 0;
    public String sender_name = "";

    public String getDescription() {
        return description;
    }

    public long getSender_id() {
        return sender_id;
    }

    public String getSender_name() {
        return sender_name;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSender_id(long sender_id) {
        this.sender_id = sender_id;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
