/*
 * A response wrapper extending BaseEntity that holds a list of NotificationData, a state flag and
 * total_count. total_count is a separate int from data.size(), so it can count more rows than this
 * page carries. data stays null until it is set.
 */
package com.alvivan.kan.general.entity.noti;

import com.alvivan.kan.general.entity.base.BaseEntity;

import java.util.ArrayList;

/**
 * One page of notifications.
 */
public class NotificationDataSet extends BaseEntity {

    public ArrayList<NotificationData> data;
    public boolean state;
    public int total_count;

    public ArrayList<NotificationData> getData() {
        return data;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<NotificationData> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
