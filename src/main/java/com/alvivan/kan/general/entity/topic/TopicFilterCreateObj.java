/*
 * Holds the same fields as TopicFilterData, but each starts non-null, at 0 or an empty string. An
 * object filled only in part therefore has no null fields.
 */
package com.alvivan.kan.general.entity.topic;

import java.io.Serializable;

public class TopicFilterCreateObj implements Serializable {
    public String filter_name = "";
    public long id = 0;
    public long topic_id = 0;

    public String getFilter_name() {
        return filter_name;
    }

    public long getId() {
        return id;
    }

    public long getTopic_id() {
        return topic_id;
    }

    public void setFilter_name(String filter_name) {
        this.filter_name = filter_name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTopic_id(long topic_id) {
        this.topic_id = topic_id;
    }
}
