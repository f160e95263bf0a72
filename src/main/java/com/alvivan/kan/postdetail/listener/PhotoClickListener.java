/*
 * Callback reporting the position of a tapped photo in its list.
 */
package com.alvivan.kan.postdetail.listener;

public interface PhotoClickListener {
    void onPhotoClick(int position);
}
