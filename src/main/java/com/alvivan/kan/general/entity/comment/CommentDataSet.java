/*
 * Wraps a list of comments with a state flag and a total count. The count is stored on its own and
 * nothing ties it to data.size(). getData hands out the list itself, so changes made through it
 * show here.
 */
package com.alvivan.kan.general.entity.comment;

import com.alvivan.kan.general.entity.base.BaseEntity;

import java.util.ArrayList;

public class CommentDataSet extends BaseEntity {

    public ArrayList<CommentData> data;
    public boolean state;
    public int total_count;

    public ArrayList<CommentData> getData() {
        return data;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isState() {
        return state;
    }

    public void setData(ArrayList<CommentData> data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
