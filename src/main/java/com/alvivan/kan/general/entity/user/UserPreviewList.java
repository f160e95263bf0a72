/*
 * Wraps a list of UserPreview items with a state flag and a total count, and extends PostError so
 * that the same object can also carry an error code and message.
 */
package com.alvivan.kan.general.entity.user;

import com.alvivan.kan.general.entity.base.PostError;

import java.io.Serializable;
import java.util.List;

public class UserPreviewList extends PostError implements Serializable {
    public boolean state;
    public int total_count;
    public List<UserPreview> users;

    /**
     * This is the only constructor, so every instance needs an error code and a message; users
     * stays null and total_count 0 until they are set.
     */
    public UserPreviewList(int errorCode, String message) {
        super(errorCode, message);
    }

    public int getTotal_count() {
        return total_count;
    }

    public List<UserPreview> getUsers() {
        return users;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setUsers(List<UserPreview> users) {
        this.users = users;
    }
}
