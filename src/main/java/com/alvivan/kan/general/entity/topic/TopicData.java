/*
 * Room entity for topic_item_table describing one topic: its names, image, status values and
 * counts. TopicDataSet carries a list of these, and TopicPostDetailData carries one as topicDetail
 * beside a list of TopicPost.
 */
package com.alvivan.kan.general.entity.topic;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "topic_item_table")
public class TopicData implements Serializable {

    @PrimaryKey
    public long id;

    public String eng_name;

    public String mm_name;

    public String img;

    /**
     * Stored as a plain int with no values defined in this class; the same holds for
     * follow_status.
     */
    public int status;

    public int follow_status;

    /**
     * Counts are long, so they are not capped at int range.
     */
    public long subscriber_count;

    public long filter_count;

    public String getEng_name() {
        return eng_name;
    }

    public long getFilter_count() {
        return filter_count;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getMm_name() {
        return mm_name;
    }

    public int getStatus() {
        return status;
    }

    public long getSubscriber_count() {
        return subscriber_count;
    }

    public void setEng_name(String eng_name) {
        this.eng_name = eng_name;
    }

    public void setFilter_count(long filter_count) {
        this.filter_count = filter_count;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMm_name(String mm_name) {
        this.mm_name = mm_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubscriber_count(long subscriber_count) {
        this.subscriber_count = subscriber_count;
    }
}
