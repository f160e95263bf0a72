/*
 * Declares a single no-argument callback, onCreateClick, for a create click.
 */
package com.alvivan.kan.post.listener;

public interface HomePostCreateListener {
    void onCreateClick();
}
