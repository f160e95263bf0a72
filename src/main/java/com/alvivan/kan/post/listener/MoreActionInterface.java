/*
 * Declares one callback carrying two ids, a comment count, a list position, a type and a status.
 */
package com.alvivan.kan.post.listener;

public interface MoreActionInterface {
    void onShowMoreDialog(long id,long userId,int commentCount,int position,String type,int status);
}
