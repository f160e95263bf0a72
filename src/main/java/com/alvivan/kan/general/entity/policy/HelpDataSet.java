/*
 * A response wrapper with a list of HelpData and a state flag. Unlike NotificationDataSet, it
 * keeps no total count and does not extend BaseEntity.
 */
package com.alvivan.kan.general.entity.policy;

import java.util.ArrayList;

public class HelpDataSet {

    public ArrayList<HelpData> data;
    public boolean state;

    public ArrayList<HelpData> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<HelpData> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
