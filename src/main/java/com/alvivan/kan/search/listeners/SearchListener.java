/*
 * Callbacks for searching by text and for deleting a history entry by id.
 */
package com.alvivan.kan.search.listeners;

public interface SearchListener {
    void searchText(String search);
    void deleteSearchHistory(long id);
}
