package com.alvivan.kan.general.entity.post;

import com.alvivan.kan.general.entity.base.BaseEntity;

import java.util.ArrayList;

/**
 * One page of feed posts. The nested lists of each Post are lost once the posts are saved to Room
 * and read back without PostOffline.
 */
public class PostList extends BaseEntity {

    public ArrayList<Post> data;
    public boolean state;
    public int total_count;

    public ArrayList<Post> getData() {
        return data;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<Post> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
