/*
 * Wraps a list of posts with a state flag and a total count. The count is stored on its own and is
 * not checked against data.size(), and data stays null until it is set.
 */
package com.alvivan.kan.general.entity.likepost;

import com.alvivan.kan.general.entity.base.BaseEntity;

import java.util.ArrayList;

public class LikedPostList extends BaseEntity {
    public ArrayList<LikedPost> data;
    public boolean state;
    public int total_count;

    public ArrayList<LikedPost> getData() {
        return data;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<LikedPost> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
