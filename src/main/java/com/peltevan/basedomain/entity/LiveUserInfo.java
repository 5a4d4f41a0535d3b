/*
 * Holds one user's profile fields together with leftGBeans and gscore, all as plain accessor pairs
 * with no validation.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class LiveUserInfo implements Serializable {

    /**
     * leftGBeans is a long, as in Me.
     */
    private long leftGBeans;

    /**
     * gscore is an int here but a String in Me and GScoreResult, so moving values between them
     * needs Integer.parseInt or String.valueOf; parseInt throws NumberFormatException on text like
     * "12a".
     */
    private int gscore;

    private String userName;

    private int sex;

    private int userGrade;

    private String avatar;

    private String sign;

    private long followingCount;

    /**
     * fansCount is an int while followingCount above is a long, so the two counts have different
     * ranges: int tops out at 2147483647.
     */
    private int fansCount;

    private String domain;

    public long getLeftGBeans() {
        return leftGBeans;
    }

    public void setLeftGBeans(long leftGBeans) {
        this.leftGBeans = leftGBeans;
    }

    public int getGscore() {
        return gscore;
    }

    public void setGscore(int gscore) {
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public long getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(long followingCount) {
        this.followingCount = followingCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
