/*
 * Groups the task data from JSON: a Checkin object, the general and period lists of TaskItem, an
 * Invitation and an OnLineTime. Only checkin has a setter, so the other parts can be filled only
 * by parsing, and a missing key leaves its getter returning null.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TaskList implements Serializable {
    @SerializedName("checkin")
    private Checkin checkin;
    @SerializedName("general")
    private List<TaskItem> general;
    @SerializedName("invitation")
    private Invitation invitation;
    @SerializedName("onlineTime")
    private OnLineTime onlineTime;
    @SerializedName("period")
    private List<TaskItem> period;

    public Checkin getCheckin() {
        return checkin;
    }
    public void setCheckin(Checkin checkin) {
        this.checkin = checkin;
    }
    public List<TaskItem> getGeneral() {
        return general;
    }

    public Invitation getInvitation() {
        return invitation;
    }

    public OnLineTime getOnlineTime() {
        return onlineTime;
    }

    public List<TaskItem> getPeriod() {
        return period;
    }
}
