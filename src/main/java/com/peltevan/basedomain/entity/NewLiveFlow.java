/*
 * Wraps a list of ItemsBean entries. Each entry describes one video or room item: its cover,
 * title, views and timing, plus the owner's id, name, avatar, sign, sex and grade, and a selection
 * flag. The outer getter returns the stored list, so changes through it affect this object, and
 * the list stays null until set. The nested item mixes public and private state: isCheck is a
 * public field that code can write directly or through setIsCheck.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

public class NewLiveFlow implements Serializable {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested so serializing an item does not pull in an enclosing NewLiveFlow.
     */
    public static class ItemsBean implements Serializable {

        private String cover;

        /**
         * duration and createTime are Strings here, whereas PlayBackList.ItemsBean holds duration
         * as an int and createTime as a long, so converting between the two needs parsing.
         */
        private String duration;

        private String createTime;

        /**
         * views is a long, but PlayBackList.ItemsBean keeps views as an int; narrowing 2147483648
         * to int yields -2147483648.
         */
        private long views;

        private String title;

        private int liveSourceType;

        private int roomId;

        private int videoId;

        private int userId;

        private String videoUrl;

        /**
         * Public and not transient, so it is written out with the rest of the item when
         * Java-serialized.
         */
        public boolean isCheck;

        private String avatar;

        private String userName;

        private String sign;

        /**
         * viewers is a String alongside the numeric views; nothing here keeps them consistent.
         */
        private String viewers;

        private int sex;

        private int userGrade;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public long getViews() {
            return views;
        }

        public void setViews(long views) {
            this.views = views;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLiveSourceType() {
            return liveSourceType;
        }

        public void setLiveSourceType(int liveSourceType) {
            this.liveSourceType = liveSourceType;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * Reads the same public field that code may also set directly.
         */
        public boolean getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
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

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getViewers() {
            return viewers;
        }

        public void setViewers(String viewers) {
            this.viewers = viewers;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getUserGrade() {
            return userGrade;
        }

        public void setUserGrade(int userGrade) {
            this.userGrade = userGrade;
        }
    }
}
