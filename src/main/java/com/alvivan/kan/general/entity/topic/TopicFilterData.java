/*
 * Plain Serializable record of one filter: its id, the topic_id it carries and its name. It is not
 * a Room entity, so this class maps to no table.
 */
package com.alvivan.kan.general.entity.topic;

import java.io.Serializable;

public class TopicFilterData implements Serializable {

    public long id;

    public long topic_id;

    public String filter_name;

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
