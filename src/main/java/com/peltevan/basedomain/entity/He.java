package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class He implements Serializable {

    private int liveStatus;

    private String liveSourceType;

    private int roomId;

    private String userName;

    private String followingCount;

    private long fansCount;

    private String avatar;

    private long incomeGDiamonds;

    private String givedGBeans;

    private String sex;

    private String userGrade;

    private int userId;

    private String mt_userId;

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLiveSourceType() {
        return liveSourceType;
    }

    public void setLiveSourceType(String liveSourceType) {
        this.liveSourceType = liveSourceType;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(String followingCount) {
        this.followingCount = followingCount;
    }

    public long getFansCount() {
        return fansCount;
    }

    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getIncomeGDiamonds() {
        return incomeGDiamonds;
    }

    public void setIncomeGDiamonds(long incomeGDiamonds) {
        this.incomeGDiamonds = incomeGDiamonds;
    }

    public String getGivedGBeans() {
        return givedGBeans;
    }

    public void setGivedGBeans(String givedGBeans) {
        this.givedGBeans = givedGBeans;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(String userGrade) {
        this.userGrade = userGrade;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMt_userId() {
        return mt_userId;
    }

    public void setMt_userId(String mt_userId) {
        this.mt_userId = mt_userId;
    }
}
