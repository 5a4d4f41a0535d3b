/*
 * Groups a video's id, domain, duration, a single playUrl and a list of Url entries, each entry
 * with its own resolution. All of these are plain fields reached through setters and getters.
 */
package com.peltevan.basedomain.entity;

import java.util.List;

public class VideoRoom {

    private String domian;
    private double duration;
    private String playUrl;
    private List<Url> urls;
    private int videoId;

    public void setDomian(String domian) {
        this.domian = domian;
    }

    public String getDomian() {
        return domian;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public double getDuration() {
        return duration;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getUrls.
     */
    public void setUrls(List<Url> urls) {
        this.urls = urls;
    }

    public List<Url> getUrls() {
        return urls;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getVideoId() {
        return videoId;
    }

    /**
     * Prints the list through List.toString, which calls Url.toString for each entry. A null list
     * prints as null.
     */
    @Override
    public String toString() {
        return "VideoRoom{" +
                "domian='" + domian + '\'' +
                ", duration=" + duration +
                ", playUrl='" + playUrl + '\'' +
                ", urlss=" + urls +
                ", videoId=" + videoId +
                '}';
    }
}
