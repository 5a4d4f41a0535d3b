/*
 * Serializable holder of four int values: a share type, a room id, a video id and a source-type
 * code, each with a plain getter and setter and no checks.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class ShareUrlBean implements Serializable{
    /**
     * Package-private fields, so classes in this package can set them without the setters.
     */
    int shareType;
    int roomId;
    int videoId;
    int liveSourceType;

    public int getShareType() {
        return shareType;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getLiveSourceType() {
        return liveSourceType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setLiveSourceType(int liveSourceType) {
        this.liveSourceType = liveSourceType;
    }
}
