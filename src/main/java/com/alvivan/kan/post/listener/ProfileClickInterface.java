/*
 * Declares one callback passing a user id, a user name and a list position.
 */
package com.alvivan.kan.post.listener;

public interface ProfileClickInterface {
    void onShowProfile(long user_id,String user_name,int position);
}
