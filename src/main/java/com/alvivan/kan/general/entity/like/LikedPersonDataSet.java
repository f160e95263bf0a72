/*
 * Wraps a list of person records with a state flag and a total count. The count is stored on its
 * own, so it may differ from the list's size, and getData returns the list itself rather than a
 * copy.
 */
package com.alvivan.kan.general.entity.like;

import com.alvivan.kan.general.entity.base.BaseEntity;

import java.util.ArrayList;

public class LikedPersonDataSet extends BaseEntity {

    public ArrayList<LikedPersonData> data;
    public boolean state;
    public int total_count;

    public ArrayList<LikedPersonData> getData() {
        return data;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<LikedPersonData> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

}
