/*
 * Holds the reply to creating a room: a result code, roomId, certOrderId, and the domain, avatar,
 * userName, cover and lastLiveTitle strings.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class CreateRoomResult implements Serializable {
    /**
     * result : 0
     * roomId : 1
     * domain : dd
     * avatar : dd
     * cover : dd
     * userName : 我就是我
     * certOrderId : 2
     */

    int result;
    /**
     * These fields have no access modifier, so any class in this package can read or write them
     * directly and bypass the accessors.
     */
    int roomId;
    String domain;
    String avatar;
    String userName;
    int certOrderId;
    String cover;

    public void setResult(int result) {
        this.result = result;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCertOrderId(int certOrderId) {
        this.certOrderId = certOrderId;
    }

    public int getResult() {
        return result;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getDomain() {
        return domain;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public int getCertOrderId() {
        return certOrderId;
    }

    /**
     * cover and lastLiveTitle have getters but no setters here, so code outside this package can
     * read them but cannot assign them through this class.
     */
    public String getCover() {
        return cover;
    }

    public String getLastLiveTitle() {
        return lastLiveTitle;
    }

    String lastLiveTitle;

}
