/*
 * Carries a list of find-friend entries with a state flag and a total count. The count is stored
 * on its own, so it may differ from the list's size, and data stays null until a setter gives it a
 * list.
 */
package com.alvivan.kan.general.entity.findfriend;

import com.alvivan.kan.general.entity.base.BaseEntity;

import java.util.ArrayList;

public class FindFriendDataSet extends BaseEntity {
    public ArrayList<FindFriendData> data;
    public boolean state;
    public int total_count;

    public ArrayList<FindFriendData> getData() {
        return data;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<FindFriendData> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
