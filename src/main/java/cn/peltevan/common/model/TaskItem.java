/*
 * Maps one task entry from JSON: reward amounts, progress counts, a repeat Period and yes/no flags
 * held as enums. Gson matches enum constants by name, so a JSON value of "daily" becomes
 * Period.daily, and a string that matches no constant leaves the field null.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaskItem implements Serializable {


    /**
     * credits, exp and name are public as well as exposed through getters, so they can be changed
     * directly; the other fields can only be set by parsing.
     */
    @SerializedName("credits")
    public int credits;
    @SerializedName("currentPeriodCompleted")
    private CurrentPeriodCompleted currentPeriodCompleted;
    @SerializedName("displayable")
    private Displayable displayable;
    /**
     * A primitive int stays 0 when its key is missing, so 0 cannot be told apart from an absent
     * value.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("event")
    private int event;
    @SerializedName("eventCompletions")
    private int eventCompletions;
    @SerializedName("eventCompletionsRequired")
    private int eventCompletionsRequired;
    @SerializedName("exp")
    public int exp;
    @SerializedName("maxTimesPerPeriod")
    private int maxTimesPerPeriod;
    @SerializedName("name")
    public String name;
    @SerializedName("taskCompletions")
    private int taskCompletions;
    @SerializedName("taskId")
    private int taskId;
    @SerializedName("period")
    private Period period;

    @SerializedName("url")
    private String url=null;

    public String getUrl() {
        return url;
    }

    public int getCredits() {
        return credits;
    }

    public CurrentPeriodCompleted getCurrentPeriodCompleted() {
        return currentPeriodCompleted;
    }

    public Displayable getDisplayable() {
        return displayable;
    }

    public int getEvent() {
        return event;
    }

    /**
     * Returned as parsed. Nothing here compares it with eventCompletionsRequired or caps it, so
     * working out that 3 of 5 events are done is left to the caller.
     */
    public int getEventCompletions() {
        return eventCompletions;
    }

    public int getEventCompletionsRequired() {
        return eventCompletionsRequired;
    }

    public int getExp() {
        return exp;
    }

    public int getMaxTimesPerPeriod() {
        return maxTimesPerPeriod;
    }

    public String getName() {
        return name;
    }

    public Period getPeriod() {
        return period;
    }

    public int getTaskCompletions() {
        return taskCompletions;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getType() {
        return type;
    }

    public enum CurrentPeriodCompleted {
        yes, no
    }

    public enum Period {
        none, daily, weekly, monthly, yearly
    }

    public enum Displayable {
        yes, no
    }
}
