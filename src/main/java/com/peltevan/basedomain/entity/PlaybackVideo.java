/*
 * Serializable bean describing one playback video: its view count, title, duration, video id, and
 * the id and name of a user. Each field is a primitive or a String and is read and written through
 * plain accessors that do no checks.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class PlaybackVideo implements Serializable {

    /**
     * views and duration are longs, unlike the int ids, so their values can go beyond the int
     * range.
     */
    private long views;

    private String userName;

    private int videoId;

    private String title;

    private long duration;

    private int userId;

    public long getViews() {
        return views;
    }

    public void setViews(long views) {
        this.views = views;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
