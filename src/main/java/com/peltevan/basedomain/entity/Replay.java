/*
 * Data holder for a recorded video: ids of the video, room, category and user, plus title, view
 * and admire counts, duration, creation time, video and cover addresses, user name and a
 * source-type code.
 */
package com.peltevan.basedomain.entity;

public class Replay {

    /**
     * Only getters are declared, so nothing in this class assigns these fields; they keep their
     * defaults (0 or null) unless set from outside it.
     */
    private int videoId;
    private int roomId;
    private String title;
    private int views;
    private int duration;
    private int createTime;
    private String videoUrl;
    private String cover;
    private int cateId;
    private int admire;
    private String userName;
    private int userId;
    private int liveSourceType;

    public int getVideoId() {
        return videoId;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public int getViews() {
        return views;
    }

    public int getDuration() {
        return duration;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCover() {
        return cover;
    }

    public int getCateId() {
        return cateId;
    }

    public int getAdmire() {
        return admire;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserId() {
        return userId;
    }

    public int getLiveSourceType() {
        return liveSourceType;
    }
}
