/*
 * Wraps a list of TaxonomyData with a state flag, a total count and a PostError. It does not
 * extend BaseEntity, so its error travels in its own field.
 */
package com.alvivan.kan.general.entity.taxonomy;

import com.alvivan.kan.general.entity.base.PostError;

import java.util.ArrayList;

public class TaxonomyList {
    public boolean state;
    /**
     * Null until set; nothing in this class ties it to state.
     */
    public PostError error;
    public ArrayList<TaxonomyData> data;
    public int total_count;

    public ArrayList<TaxonomyData> getData() {
        return data;
    }

    public PostError getError() {
        return error;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<TaxonomyData> data) {
        this.data = data;
    }

    public void setError(PostError error) {
        this.error = error;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
