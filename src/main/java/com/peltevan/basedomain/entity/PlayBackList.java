/*
 * Wraps a list of replay items, each with ids, title, cover, views, duration, creation time, video
 * URL and a source type. Items expose only getters, so nothing in this class assigns their private
 * fields, and they hold 0 or null unless filled reflectively.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

public class PlayBackList implements Serializable {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested so items serialize without an enclosing PlayBackList.
     */
    public static class ItemsBean implements Serializable {
        /** Whether the row is ticked in the replay list's select mode; never in the JSON. */
        public boolean isCheck;
        private int videoId;
        private int roomId;
        private int userId;
        private String title;
        private String cover;
        /**
         * views and duration are ints and createTime a long, where NewLiveFlow.ItemsBean uses a
         * long for views and Strings for duration and createTime.
         */
        private int views;
        private int duration;
        private long createTime;
        private String videoUrl;
        private int liveSourceType;

        public int getVideoId() {
            return videoId;
        }

        public int getRoomId() {
            return roomId;
        }

        public int getUserId() {
            return userId;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public int getViews() {
            return views;
        }

        public int getDuration() {
            return duration;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getLiveSourceType() {
            return liveSourceType;
        }
    }
}
