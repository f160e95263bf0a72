/*
 * Wraps a list of TopicFilterData with a state flag; like TopicDataSet, it is Serializable and has
 * no total count.
 */
package com.alvivan.kan.general.entity.topic;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicFilterDataSet implements Serializable {
    public boolean state;
    public ArrayList<TopicFilterData> data;

    public ArrayList<TopicFilterData> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<TopicFilterData> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
