/*
 * Holds a status flag and two int counts, noti_count and message_count, with plain getters and
 * setters. The counts are unchecked ints that default to 0, and status defaults to false.
 */
package com.alvivan.kan.general.entity.noti;

public class NotiCountData {

    /**
     * Only a true status lets the counts through to the badges.
     */
    public boolean status;
    public int noti_count;
    public int message_count;

    public int getMessage_count() {
        return message_count;
    }

    public int getNoti_count() {
        return noti_count;
    }

    public boolean isStatus() {
        return status;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public void setNoti_count(int noti_count) {
        this.noti_count = noti_count;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
