/*
 * Carries a flat MySearch list with a state flag and a total count, unlike MySearchList, which
 * nests its items under SearchResult groups.
 */
package com.alvivan.kan.general.entity.search;

import com.alvivan.kan.general.entity.base.BaseEntity;

import java.util.ArrayList;

public class SearchByTypeList extends BaseEntity {
    public boolean state;
    public ArrayList<MySearch> data;
    /**
     * Set independently of data; no method here keeps it equal to data.size().
     */
    public int total_count;

    public ArrayList<MySearch> getData() {
        return data;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<MySearch> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
