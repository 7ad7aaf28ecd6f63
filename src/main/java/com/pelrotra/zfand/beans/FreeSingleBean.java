/*
 * Holder for one free-order goods item and the users attached to it. status is text, so compare it
 * with "0", "1" or "2" as strings. Both times are 0 when unset, which reads as a moment long past.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A free-order (免单) goods item. status "0" not released, "1" running, "2" ended; times are in
 * epoch milliseconds. users stays null when absent.
 */
public class FreeSingleBean implements Serializable {
    private String title = "";
    private String pic = "";
    private String status = "";
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Reuses UserInfoBean.UserData rows; null and an empty list are different cases for a caller.
     */
    private List<UserInfoBean.UserData> users = null;//报名/领取的用户

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getStatus() {
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<UserInfoBean.UserData> getUsers() {
        return users;
    }

    @Override
    public String toString() {
        return "FreeSingleBean{" +
                "title='" + title + '\'' +
                ", pic='" + pic + '\'' +
                ", status='" + status + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", users=" + users +
                '}';
    }
}
