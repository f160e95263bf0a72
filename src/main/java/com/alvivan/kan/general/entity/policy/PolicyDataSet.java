/*
 * A response wrapper holding a list of PolicyData and a state flag. data stays null until it is
 * set, and no total count is kept.
 */
package com.alvivan.kan.general.entity.policy;

import java.util.ArrayList;

public class PolicyDataSet {

    public ArrayList<PolicyData> data;
    public boolean state;

    public ArrayList<PolicyData> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<PolicyData> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
