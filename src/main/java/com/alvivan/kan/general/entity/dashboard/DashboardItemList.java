/*
 * Pairs a list of dashboard items with a state flag. Unlike the other list holders, it has no
 * total count and no base class.
 */
package com.alvivan.kan.general.entity.dashboard;

import java.util.ArrayList;

public class DashboardItemList {
    public ArrayList<DashBoardItem> data;
    public boolean state;

    public ArrayList<DashBoardItem> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<DashBoardItem> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
