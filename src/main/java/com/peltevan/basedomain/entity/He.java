/*
 * Describes one user and their room: ids, name, avatar, sex and grade, follow and fan counts, two
 * running totals and two live-state codes. Every field sits behind a getter and setter with no
 * checks, so unset ints and longs read as 0 and Strings as null. No equals or hashCode is
 * declared, so two instances with the same values are still unequal.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class He implements Serializable {

    /**
     * liveStatus and liveSourceType are raw ints; this class defines no named values for them.
     */
    private int liveStatus;

    private int liveSourceType;

    private int roomId;

    private String userName;

    private long followingCount;

    /**
     * fansCount is a long here but an int in LiveUser, JoinInRoom and LiveUserInfo; casting
     * 3000000000 to int gives -1294967296.
     */
    private long fansCount;

    private String avatar;

    private long incomeGDiamonds;

    private long givedGBeans;

    private int sex;

    private int userGrade;

    private int userId;

    /**
     * A second user id held as a String, separate from the int userId; nothing here keeps the two
     * consistent.
     */
    private String mt_userId;

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getLiveSourceType() {
        return liveSourceType;
    }

    public void setLiveSourceType(int liveSourceType) {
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

    public long getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(long followingCount) {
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

    public long getGivedGBeans() {
        return givedGBeans;
    }

    public void setGivedGBeans(long givedGBeans) {
        this.givedGBeans = givedGBeans;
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

    public String getMt_userId() {
        return mt_userId;
    }

    public void setMt_userId(String mt_userId) {
        this.mt_userId = mt_userId;
    }
}
