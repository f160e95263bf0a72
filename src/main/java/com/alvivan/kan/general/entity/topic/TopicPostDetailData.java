/*
 * Carries a list of TopicPost entries together with a single TopicData in topicDetail, plus a
 * state flag and a total count. topicDetail is separate from data, so it can be present or null
 * independently of the posts; total_count is set directly and is not derived from data's size.
 */
package com.alvivan.kan.general.entity.topic;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicPostDetailData implements Serializable {
    public boolean state;
    public ArrayList<TopicPost> data;
    public TopicData topicDetail;
    public int total_count;

    public ArrayList<TopicPost> getData() {
        return data;
    }

    public TopicData getTopicDetail() {
        return topicDetail;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<TopicPost> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTopicDetail(TopicData topicDetail) {
        this.topicDetail = topicDetail;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
