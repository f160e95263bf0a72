/*
 * Serializable reply wrapping a state flag, total_count and an ArrayList of ConservationData.
 * Nothing keeps total_count equal to the size of data, and data stays null until set.
 */
package com.alvivan.kan.general.entity.chat;

import java.io.Serializable;
import java.util.ArrayList;

public class ConservationDataSet implements Serializable {


    public boolean state;
    public int total_count;

    public ArrayList<ConservationData> data;

    public ArrayList<ConservationData> getData() {
        return data;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<ConservationData> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
