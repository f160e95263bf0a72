/*
 * Callback for follow, hide and open-detail actions on one topic item.
 */
package com.alvivan.kan.topic.listener;

public interface TopicListener {
    void onFollowTopic(long topicID);

    void onHideTopic(long topicID);

    void onDetailTopic(long topicID, String title);
}
