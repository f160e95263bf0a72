/*
 * Holds the user's SaveTitle collections with a boolean state flag and an int count, set and read
 * through plain accessors with no checks.
 */
package com.alvivan.kan.general.entity.save;

import com.alvivan.kan.general.entity.base.BaseEntity;

import java.util.ArrayList;

/**
 * The user's save collections.
 */
public class SaveTitleList extends BaseEntity {

    /**
     * Has no initializer and stays null until set, so a missing list must be null-checked.
     */
    public ArrayList<SaveTitle> data;
    public boolean state;
    public int total_count;

    public ArrayList<SaveTitle> getData() {
        return data;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<SaveTitle> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
