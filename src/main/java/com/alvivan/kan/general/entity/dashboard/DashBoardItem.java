package com.alvivan.kan.general.entity.dashboard;

/**
 * One entry of the admin dashboard.
 */
public class DashBoardItem {

    public String name;
    public long count;
    /**
     * Which admin screen the entry opens: version, help, policy, user, inbox or topic.
     */
    public String code;

    public String getCode() {
        return code;
    }

    public long getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }
}
