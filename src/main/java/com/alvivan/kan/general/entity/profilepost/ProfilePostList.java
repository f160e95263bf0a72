/*
 * Holds one response page of ProfilePost items together with a boolean state flag and an int
 * count, exposed through plain getters and setters that store whatever they are given.
 */
package com.alvivan.kan.general.entity.profilepost;

import com.alvivan.kan.general.entity.base.BaseEntity;

import java.util.ArrayList;

/**
 * One page of a user's own posts.
 */
public class ProfilePostList extends BaseEntity {

    /**
     * Has no initializer, so it stays null until set; callers must check for null before
     * iterating.
     */
    public ArrayList<ProfilePost> data;
    public boolean state;
    public int total_count;

    public ArrayList<ProfilePost> getData() {
        return data;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<ProfilePost> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
