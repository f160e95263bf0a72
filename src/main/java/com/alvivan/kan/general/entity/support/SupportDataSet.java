/*
 * Wraps a list of SupportData with a state flag; it has no total count, does not extend BaseEntity
 * and is not Serializable.
 */
package com.alvivan.kan.general.entity.support;

import java.util.ArrayList;

public class SupportDataSet {
    public boolean state;
    public ArrayList<SupportData> data;

    public ArrayList<SupportData> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<SupportData> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
