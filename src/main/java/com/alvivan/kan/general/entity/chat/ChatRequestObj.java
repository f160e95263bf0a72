package com.alvivan.kan.general.entity.chat;

/**
 * Body of a chat message from user_id to other_id, sent as JSON in a multipart part. Fields start
 * as 0 and empty strings.
 */
public class ChatRequestObj {

    public long user_id = 0;
    public long other_id = 0;
    public String chat_text = "";

    public String getChat_text() {
        return chat_text;
    }

    public long getOther_id() {
        return other_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setChat_text(String chat_text) {
        this.chat_text = chat_text;
    }

    public void setOther_id(long other_id) {
        this.other_id = other_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
