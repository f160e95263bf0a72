/*
 * Wraps a list of Attachments with a state flag and a total count, in the same shape as the search
 * list wrappers, and extends BaseEntity.
 */
package com.alvivan.kan.general.entity.taxonomy;

import com.alvivan.kan.general.entity.base.BaseEntity;

import java.util.ArrayList;

public class AttachmentList extends BaseEntity {
    public boolean state;
    public ArrayList<Attachments> data;
    /**
     * Stored as set and not computed from data.
     */
    public int total_count;

    public ArrayList<Attachments> getData() {
        return data;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<Attachments> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
