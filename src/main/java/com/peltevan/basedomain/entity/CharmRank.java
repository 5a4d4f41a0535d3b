/*
 * Serializable row of a charm ranking: who the user is (id, name, avatar) and the charm total,
 * each with a getter and setter.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class CharmRank implements Serializable {

    private String avatar;

    private String userName;

    private int userId;

    /**
     * A long, so charm totals past the int limit of 2,147,483,647 still fit.
     */
    private long charm;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getCharm() {
        return charm;
    }

    public void setCharm(long charm) {
        this.charm = charm;
    }
}
