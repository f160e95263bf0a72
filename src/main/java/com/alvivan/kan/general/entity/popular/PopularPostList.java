/*
 * A response wrapper extending BaseEntity with a page of PopularPost items, a state flag and
 * total_count. total_count is held apart from data.size(), so it can exceed the item count of this
 * page. data stays null until it is set.
 */
package com.alvivan.kan.general.entity.popular;

import com.alvivan.kan.general.entity.base.BaseEntity;

import java.util.ArrayList;

public class PopularPostList extends BaseEntity {

    public ArrayList<PopularPost> data;
    public boolean state;
    public int total_count;

    public ArrayList<PopularPost> getData() {
        return data;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<PopularPost> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
