/*
 * Summarises one user as name, avatar, sex, grade, fan count, id and an int live flag, each behind
 * a plain getter and setter.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape; adding or removing a
 * field changes it and stops older serialized copies from reading back.
 */
public class LiveUser implements Serializable {

    private String userName;

    /**
     * An int, unlike the long fansCount in He.
     */
    private int fansCount;

    private int sex;

    private int userGrade;

    private int userId;

    private String avatar;

    private int isLive;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(int userGrade) {
        this.userGrade = userGrade;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }
}
