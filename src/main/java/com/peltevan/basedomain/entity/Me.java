/*
 * Holds a user's ids, name, avatar, sex and grade together with leftGBeans, givedGBeans,
 * incomeGDiamonds, gscore and an experience list, each behind an unchecked getter and setter.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

public class Me implements Serializable {

    /**
     * incomeGDiamonds and givedGBeans are longs, as in He.
     */
    private long incomeGDiamonds;

    /**
     * roomId and userId are ints with 0 as the unset default.
     */
    private int roomId;

    private int userId;

    private long leftGBeans;

    /**
     * gscore is a String here but an int in LiveUserInfo.
     */
    private String gscore;

    private String userName;

    private int sex;

    /**
     * A List<Integer>, unlike the single int experience in Gifts; elements are boxed, so unboxing
     * a null element throws NullPointerException.
     */
    private List<Integer> experience;

    private int userGrade;

    private String avatar;

    private long givedGBeans;

    public long getIncomeGDiamonds() {
        return incomeGDiamonds;
    }

    public void setIncomeGDiamonds(long incomeGDiamonds) {
        this.incomeGDiamonds = incomeGDiamonds;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getLeftGBeans() {
        return leftGBeans;
    }

    public void setLeftGBeans(long leftGBeans) {
        this.leftGBeans = leftGBeans;
    }

    public String getGscore() {
        return gscore;
    }

    public void setGscore(String gscore) {
        this.gscore = gscore;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Returns the stored list, not a copy; adding to it changes this Me.
     */
    public List<Integer> getExperience() {
        return experience;
    }

    public void setExperience(List<Integer> experience) {
        this.experience = experience;
    }

    public int getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(int userGrade) {
        this.userGrade = userGrade;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getGivedGBeans() {
        return givedGBeans;
    }

    public void setGivedGBeans(long givedGBeans) {
        this.givedGBeans = givedGBeans;
    }
}
