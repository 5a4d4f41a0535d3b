/*
 * Gathers one room's details with a user's: the user id, name, avatar, sign, domain and fan count,
 * the live flag, title and start time, the online count, the room id and a separate loginUserId.
 * Every field is a plain field behind an unchecked accessor pair.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class JoinInRoom implements Serializable {

    private int userId;

    /**
     * isLive is an int rather than a boolean, as in LiveUser and LivingStatus, so callers compare
     * it against numeric codes.
     */
    private int isLive;

    private String liveTitle;

    private String domain;

    private String avatar;

    private String userName;

    /**
     * An int here, while He keeps fansCount as a long.
     */
    private int fansCount;

    /**
     * Kept as a long; PlayBackList.ItemsBean also keeps createTime as a long, while NewLiveFlow
     * keeps it as a String.
     */
    private long liveBeginTime;

    private int onlineCount;

    /**
     * loginUserId sits beside userId; both are ints and nothing here relates one to the other.
     */
    private int loginUserId;

    private int roomId;

    private String sign;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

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

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public long getLiveBeginTime() {
        return liveBeginTime;
    }

    public void setLiveBeginTime(long liveBeginTime) {
        this.liveBeginTime = liveBeginTime;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public int getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(int loginUserId) {
        this.loginUserId = loginUserId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
