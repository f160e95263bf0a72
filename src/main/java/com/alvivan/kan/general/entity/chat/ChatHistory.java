/*
 * Room entity for one chat message row in chat_history_table. It carries the chat, sender and
 * other-user ids, the message text or image, sender display data, date and time strings, and
 * block, status and follow flags. Every public field becomes a column because none is marked
 * @Ignore. The class is Serializable, so instances can go into Intent extras or Bundles, and the
 * getters and setters only read and write the matching fields.
 */
package com.alvivan.kan.general.entity.chat;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "chat_history_table")
public class ChatHistory implements Serializable {

    /**
     * This is a plain column, so many message rows can share one chat_master_id. No foreign key
     * links it to chat_conservation_table.
     */
    public long chat_master_id;
    public long user_id;
    public long other_id;
    public String chat_text;
    public String chat_img;
    public String user_name;
    public String user_profile_img;
    public long user_profile_img_id;
    public String content_type;
    /**
     * Date and time are stored as separate strings, so SQLite orders them as text rather than as
     * timestamps.
     */
    public String chat_date;
    public String chat_time;
    public int block_status;
    public int status;
    /**
     * Without autoGenerate, chatid must be set before insert. An unset chatid stays 0, so two such
     * rows would claim the same key.
     */
    @PrimaryKey
    public long chatid;
    public int followStatus;

    public int getBlock_status() {
        return block_status;
    }

    public String getChat_date() {
        return chat_date;
    }

    public String getChat_img() {
        return chat_img;
    }

    public long getChat_master_id() {
        return chat_master_id;
    }

    public String getChat_text() {
        return chat_text;
    }

    public String getChat_time() {
        return chat_time;
    }

    public long getChatid() {
        return chatid;
    }

    public String getContent_type() {
        return content_type;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public long getOther_id() {
        return other_id;
    }

    public int getStatus() {
        return status;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_profile_img() {
        return user_profile_img;
    }

    public long getUser_profile_img_id() {
        return user_profile_img_id;
    }

    public void setBlock_status(int block_status) {
        this.block_status = block_status;
    }

    public void setChat_date(String chat_date) {
        this.chat_date = chat_date;
    }

    public void setChat_img(String chat_img) {
        this.chat_img = chat_img;
    }

    public void setChat_master_id(long chat_master_id) {
        this.chat_master_id = chat_master_id;
    }

    public void setChat_text(String chat_text) {
        this.chat_text = chat_text;
    }

    public void setChat_time(String chat_time) {
        this.chat_time = chat_time;
    }

    public void setChatid(long chatid) {
        this.chatid = chatid;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setOther_id(long other_id) {
        this.other_id = other_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_profile_img(String user_profile_img) {
        this.user_profile_img = user_profile_img;
    }

    public void setUser_profile_img_id(long user_profile_img_id) {
        this.user_profile_img_id = user_profile_img_id;
    }
}
