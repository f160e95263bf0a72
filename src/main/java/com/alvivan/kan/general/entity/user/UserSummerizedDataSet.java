/*
 * Pairs a state flag with a list of UserSummerizedData. With no constructor, data is null and
 * state false until set, so callers must check data before iterating.
 */
package com.alvivan.kan.general.entity.user;

import java.util.ArrayList;

public class UserSummerizedDataSet {

   public boolean state;
   public ArrayList<UserSummerizedData> data;

    public ArrayList<UserSummerizedData> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<UserSummerizedData> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
