/*
 * Wraps a list of VersionData records with a boolean state flag; setData stores the list reference
 * it receives and does not copy it.
 */
package com.alvivan.kan.general.entity.version;

import java.util.ArrayList;

public class VersionDataSet {

    public ArrayList<VersionData> data;

    public boolean state;

    public ArrayList<VersionData> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<VersionData> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
