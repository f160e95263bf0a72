/*
 * Wraps a list of SearchHistory rows with a state flag and a total count; like the other list
 * wrappers in this package, it extends BaseEntity.
 */
package com.alvivan.kan.general.entity.search;

import com.alvivan.kan.general.entity.base.BaseEntity;

import java.util.ArrayList;

public class SearchHistoryList extends BaseEntity {
    public boolean state;
    public ArrayList<SearchHistory> data;
    /**
     * Held separately from data, so it can differ from the list's length.
     */
    public int total_count;

    public ArrayList<SearchHistory> getData() {
        return data;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<SearchHistory> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
