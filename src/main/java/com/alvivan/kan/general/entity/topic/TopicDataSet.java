/*
 * Wraps a list of TopicData with a state flag; it is Serializable, but it carries no total count
 * and does not extend BaseEntity.
 */
package com.alvivan.kan.general.entity.topic;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicDataSet implements Serializable {
    public boolean state;
    public ArrayList<TopicData> data;

    public ArrayList<TopicData> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<TopicData> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
