/*
 * Declares one callback, onRetry, which takes a single boolean isReset flag.
 */
package com.alvivan.kan.post.listener;

public interface PostCreateListener {
    void onRetry(boolean isReset);
}
