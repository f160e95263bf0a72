/*
 * Callback asking for the full results of one search result type.
 */
package com.alvivan.kan.search.listeners;

public interface SearchMoreListener {
    void searchMore(String type);
}
