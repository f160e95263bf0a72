/*
 * Callback that receives the ID of a topic the user chose to follow.
 */
package com.alvivan.kan.topic.listener;

public interface TopicFollowListener {
    void onFollowTopic(long topicID);
}
