/*
 * Gathers a topic's id, the names topic_name_eng and topic_name_mm, and an image string in one
 * Serializable object. Every field starts non-null, at 0 or an empty string, so an object filled
 * only in part has no null fields; the setters can still store null.
 */
package com.alvivan.kan.general.entity.topic;

import java.io.Serializable;

public class TopicCreateObj implements Serializable {
    public long id = 0L;
    public String topic_name_eng = "";
    public String topic_name_mm = "";
    public String topic_img = "";

    public long getId() {
        return id;
    }

    public String getTopic_img() {
        return topic_img;
    }

    public String getTopic_name_eng() {
        return topic_name_eng;
    }

    public String getTopic_name_mm() {
        return topic_name_mm;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTopic_img(String topic_img) {
        this.topic_img = topic_img;
    }

    public void setTopic_name_eng(String topic_name_eng) {
        this.topic_name_eng = topic_name_eng;
    }

    public void setTopic_name_mm(String topic_name_mm) {
        this.topic_name_mm = topic_name_mm;
    }
}
