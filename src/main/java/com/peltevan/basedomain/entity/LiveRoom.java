/*
 * Serializable model of one live room entry: room ID, viewer count, user name, title and cover,
 * plus flags for bottom and title display, an empty marker and a liveSourceType int. Each field is
 * a plain property with no checks.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class LiveRoom implements Serializable {
    private int roomId;
    private int viewers;
    private String userName;
    private String title;
    private String cover;
    private boolean showBottom;
    /**
     * A raw int with no named constants in this class.
     */
    private int liveSourceType;
    /**
     * Set only through setEmpty and never computed from the other fields, so a room that holds
     * data can still be marked empty.
     */
    private boolean isEmpty;
    /**
     * The only field with a non-default start value: the title shows unless setShowTitle(false) is
     * called, while showBottom and isEmpty start false.
     */
    private boolean showTitle= true;

    public void setLiveSourceType(int liveSourceType) {
        this.liveSourceType = liveSourceType;
    }

    public int getLiveSourceType() {
        return liveSourceType;
    }

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }

    public boolean isShowBottom() {
        return showBottom;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getViewers() {
        return viewers;
    }

    public void setViewers(int viewers) {
        this.viewers = viewers;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    @Override
    public String toString() {
        return "LiveRoom{" +
                "roomId=" + roomId +
                ", viewers=" + viewers +
                ", roomName='" + userName + '\'' +
                ", title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", showBottom=" + showBottom +
                ", liveSourceType=" + liveSourceType +
                ", isEmpty=" + isEmpty +
                ", showTitle=" + showTitle +
                '}';
    }
}
