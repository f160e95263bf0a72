/*
 * One group of search hits: a type string paired with the MySearch items under it, nested inside
 * MySearchList.data. Both fields stay null until set.
 */
package com.alvivan.kan.general.entity.search;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchResult implements Serializable {
    public String type;
    public ArrayList<MySearch> search;

    public ArrayList<MySearch> getSearch() {
        return search;
    }

    public String getType() {
        return type;
    }

    public void setSearch(ArrayList<MySearch> search) {
        this.search = search;
    }

    public void setType(String type) {
        this.type = type;
    }
}
