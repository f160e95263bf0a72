/*
 * Callback taking the id of a person to follow.
 */
package com.alvivan.kan.postdetail.listener;

public interface FollowPersonListener {

    void onFollowPerson(long id);
}
