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

    public static class ItemsBean implements Serializable {

        private String cover;
        private int duration;
        private long createTime;
        private long views;
        private String title;
        private int liveSourceType;
        private int roomId;
        private int videoId;
        private int userId;
        private String videoUrl;

        /** Whether the row is ticked in the list's select mode. */
        public boolean isCheck;

        public String getCover() {
            return cover;
        }

        public int getDuration() {
            return duration;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getViews() {
            return views;
        }

        public String getTitle() {
            return title;
        }

        public int getLiveSourceType() {
            return liveSourceType;
        }

        public int getRoomId() {
            return roomId;
        }

        public int getVideoId() {
            return videoId;
        }

        public int getUserId() {
            return userId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
