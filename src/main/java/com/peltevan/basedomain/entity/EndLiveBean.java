/*
 * Holds the end-of-broadcast totals as six int fields: watch, online, admire and chat counts,
 * contribution and a result code. Each starts at 0 until its setter is called, and nothing checks
 * for negative values.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class EndLiveBean implements Serializable {

    private int watchCount;
    private int onlineCount;
    private int admireCount;
    private int result;
    private int chatCount;
    /**
     * contribution is an int here, whereas ContributionRankUser keeps its contribution as a long.
     */
    private int contribution;

    public void setChatCount(int chatCount) {
        this.chatCount = chatCount;
    }

    public void setContribution(int contribution) {
        this.contribution = contribution;
    }

    public int getChatCount() {
        return chatCount;
    }

    public int getContribution() {
        return contribution;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public int getAdmireCount() {
        return admireCount;
    }

    public void setAdmireCount(int admireCount) {
        this.admireCount = admireCount;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Prints the fields in declaration order, watchCount first and contribution last, which
     * differs from the order of the accessors.
     */
    @Override
    public String toString() {
        return "EndLiveBean{" +
                "watchCount=" + watchCount +
                ", onlineCount=" + onlineCount +
                ", admireCount=" + admireCount +
                ", result=" + result +
                ", chatCount=" + chatCount +
                ", contribution=" + contribution +
                '}';
    }
}
