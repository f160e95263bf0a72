/*
 * Callback that receives the name of a collection the user picked.
 */
package com.alvivan.kan.save.listener;

public interface SaveCollectionListener {

    void onSaveCollection(String name);

}
