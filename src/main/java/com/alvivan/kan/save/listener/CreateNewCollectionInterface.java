/*
 * Callback fired when the user asks to create a new collection.
 */
package com.alvivan.kan.save.listener;

public interface CreateNewCollectionInterface {
    void onCreateCollection();
}
