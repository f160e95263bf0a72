/*
 * Holds a list of FriendProfileEntity items with a state flag and a count. With no constructor,
 * state starts false, total_count at 0 and data at null until a setter or a direct field write
 * fills them.
 */
package com.alvivan.kan.general.entity.user;

import com.alvivan.kan.general.entity.base.BaseEntity;

import java.util.ArrayList;

public class FriendProfileEntityDataSet extends BaseEntity {

    public boolean state;
    public ArrayList<FriendProfileEntity> data;
    /**
     * Stored apart from data, so it need not equal data.size(); nothing here keeps the two in
     * step.
     */
    public int total_count;

    public ArrayList<FriendProfileEntity> getData() {
        return data;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<FriendProfileEntity> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
