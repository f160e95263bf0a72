/*
 * Room entity for one conversation summary row in chat_conservation_table. A row holds the sender
 * and other-user ids, the chatter's name and image, message text, image, chat_id, date, time and
 * content type, an unread counter, and block and follow flags. All public fields are columns, and
 * Serializable lets rows travel in Intent extras or Bundles. The getters and setters only read and
 * write the matching fields.
 */
package com.alvivan.kan.general.entity.chat;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "chat_conservation_table")
public class ConservationData implements Serializable {

    public long sender_id;
    public long other_user_id;
    public String chatter_name;
    public String chatter_img;
    public long chatter_img_id;
    public String chat_text;
    public String chat_img;
    /**
     * chat_master_id is the primary key, so the table holds at most one row per chat_master_id.
     * Without autoGenerate, it must be set before insert.
     */
    @PrimaryKey
    public long chat_master_id;
    /**
     * chat_id is an ordinary column here, while ChatHistory uses chatid as its key and keeps
     * chat_master_id as a plain column.
     */
    public long chat_id;
    /**
     * The unread count is stored per row and changes only through setUnReadCount or a rewrite of
     * the row. Nothing here derives it from chat_history_table.
     */
    public int unReadCount;
    public String chat_date;
    public String chat_time;
    public String content_type;
    public int block_status;
    public int followStatus;

    public int getBlock_status() {
        return block_status;
    }

    public String getChat_date() {
        return chat_date;
    }

    public long getChat_id() {
        return chat_id;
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

    public String getChatter_img() {
        return chatter_img;
    }

    public long getChatter_img_id() {
        return chatter_img_id;
    }

    public String getChatter_name() {
        return chatter_name;
    }

    public String getContent_type() {
        return content_type;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public long getOther_user_id() {
        return other_user_id;
    }

    public long getSender_id() {
        return sender_id;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setBlock_status(int block_status) {
        this.block_status = block_status;
    }

    public void setChat_date(String chat_date) {
        this.chat_date = chat_date;
    }

    public void setChat_id(long chat_id) {
        this.chat_id = chat_id;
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

    public void setChatter_img(String chatter_img) {
        this.chatter_img = chatter_img;
    }

    public void setChatter_img_id(long chatter_img_id) {
        this.chatter_img_id = chatter_img_id;
    }

    public void setChatter_name(String chatter_name) {
        this.chatter_name = chatter_name;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setOther_user_id(long other_user_id) {
        this.other_user_id = other_user_id;
    }

    public void setSender_id(long sender_id) {
        this.sender_id = sender_id;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
