/*
 * Callbacks a photo row uses to report a delete request or a changed image Uri, each with the
 * row's position.
 */
package com.alvivan.kan.createpost.media;

import android.net.Uri;

import com.alvivan.kan.createpost.media.entity.MyPhoto;

public interface MediaInterface {

    /* Delete Pic Listener */
    void onDeletePic(MyPhoto photo, int position, int status);

    /* Uri Change Listener */
    void onChangeUri(Uri uri, int position, String status);
}
