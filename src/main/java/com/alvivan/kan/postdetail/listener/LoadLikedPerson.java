/*
 * Callback asking for the liked persons of the post with post_id.
 */
package com.alvivan.kan.postdetail.listener;

public interface LoadLikedPerson {
    void loadLikedPerson(long post_id);
}
