/*
 * Carries a search response whose results are grouped: each SearchResult in data holds a type and
 * its own list of MySearch items. A state flag and total_count sit alongside the results.
 */
package com.alvivan.kan.general.entity.search;

import com.alvivan.kan.general.entity.base.BaseEntity;

import java.util.ArrayList;

public class MySearchList extends BaseEntity {
    public boolean state;
    public ArrayList<SearchResult> data;
    /**
     * Kept as set; nothing here derives it from the size of data.
     */
    public int total_count;

    public ArrayList<SearchResult> getData() {
        return data;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<SearchResult> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
