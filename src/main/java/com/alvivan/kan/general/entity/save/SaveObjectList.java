/*
 * Holds one response page of SaveObject items with a boolean state flag and an int count, set and
 * read through plain accessors with no checks.
 */
package com.alvivan.kan.general.entity.save;

import com.alvivan.kan.general.entity.base.BaseEntity;

import java.util.ArrayList;

/**
 * One page of saved posts.
 */
public class SaveObjectList extends BaseEntity {

    /**
     * Has no initializer and stays null until set, so an unset page must be null-checked before
     * use.
     */
    public ArrayList<SaveObject> data;
    public boolean state;
    public int total_count;

    public ArrayList<SaveObject> getData() {
        return data;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<SaveObject> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
