/*
 * Models one feed payload as three lists of nested static classes: columns, banners and quick
 * buttons. Columns hold a list of LiveRoom plus display settings and a room count, banners hold
 * only an image String, and quick buttons carry a name and logo. Both columns and quick buttons
 * carry the same cateId and cateDomain pair that ParentCate uses. The getters return the stored
 * list references, so edits through them change this object, and each list is null until its
 * setter runs.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

public class HomeFlow implements Serializable {

    private List<ColumnsBean> columns;

    private List<BannersBean> banners;

    private List<QuickbuttonsBean> quickbuttons;

    public List<ColumnsBean> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnsBean> columns) {
        this.columns = columns;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public List<QuickbuttonsBean> getQuickbuttons() {
        return quickbuttons;
    }

    public void setQuickbuttons(List<QuickbuttonsBean> quickbuttons) {
        this.quickbuttons = quickbuttons;
    }

    /**
     * Static nested so it can be created and serialized without an enclosing HomeFlow; a
     * non-static inner class would serialize a hidden reference to its outer instance.
     */
    public static class BannersBean implements Serializable {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * A labelled button with a logo that carries a category's cateId and cateDomain.
     */
    public static class QuickbuttonsBean implements Serializable {

        private String name;

        private String logo;

        private String cateDomain;

        private int cateId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCateDomain() {
            return cateDomain;
        }

        public void setCateDomain(String cateDomain) {
            this.cateDomain = cateDomain;
        }

        public int getCateId() {
            return cateId;
        }

        public void setCateId(int cateId) {
            this.cateId = cateId;
        }
    }

    public static class ColumnsBean implements Serializable {

        private List<LiveRoom> rooms;

        /**
         * Plain flag; reads false until set, since boolean fields default to false.
         */
        private boolean showBottom;

        private String icon;

        private String cateDomain;

        private int cateId;

        private String cateName;

        /**
         * roomCount is stored on its own and is not derived from rooms, so it can differ from
         * rooms.size(), for example 20 against a list of 4.
         */
        private int roomCount;

        public List<LiveRoom> getRooms() {
            return rooms;
        }

        public void setRooms(List<LiveRoom> rooms) {
            this.rooms = rooms;
        }

        public boolean isShowBottom() {
            return showBottom;
        }

        public void setShowBottom(boolean showBottom) {
            this.showBottom = showBottom;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCateDomain() {
            return cateDomain;
        }

        public void setCateDomain(String cateDomain) {
            this.cateDomain = cateDomain;
        }

        public int getCateId() {
            return cateId;
        }

        public void setCateId(int cateId) {
            this.cateId = cateId;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public int getRoomCount() {
            return roomCount;
        }

        public void setRoomCount(int roomCount) {
            this.roomCount = roomCount;
        }
    }
}
