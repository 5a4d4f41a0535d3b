/*
 * Describes one user in a contribution ranking: room and user ids, name, avatar, grade, sex, cover
 * and the amount contributed. It is a plain Serializable holder whose accessors copy values in and
 * out without checks, and toString lists all eight fields for logging.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

/**
 * 贡献排行中的用户
 *
 * @see ContributionRankUser
 */

public class ContributionRankUser implements Serializable {

    /**
     * An unset roomId or userId reads as 0, which looks the same here as a real id of 0.
     */
    private int roomId;
    private int userId;
    private String userName;
    private String avatar;
    private int userGrade;
    /**
     * sex is a bare int, and this class defines no range or meaning for its values.
     */
    private int sex;
    private String cover;
    /**
     * contribution is a long, so totals above 2147483647 fit here. EndLiveBean keeps its
     * contribution as an int.
     */
    private long contribution;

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

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUserGrade(int userGrade) {
        this.userGrade = userGrade;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setContribution(long contribution) {
        this.contribution = contribution;
    }

    public int getUserGrade() {
        return userGrade;
    }

    public int getSex() {
        return sex;
    }

    public String getCover() {
        return cover;
    }

    public long getContribution() {
        return contribution;
    }

    @Override
    public String toString() {
        return "ContributionRankUser{" +
                "roomId=" + roomId +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", userGrade=" + userGrade +
                ", sex=" + sex +
                ", cover='" + cover + '\'' +
                ", contribution=" + contribution +
                '}';
    }
}
