/*
 * Describes a user's video or live room as shown to viewers. It holds counts of viewers, videos,
 * subscribers and views, the owner's profile, the media's title, cover, stream URLs and
 * definition, and the room, album, game and source identifiers. It is a Serializable bean with a
 * fixed serialVersionUID, one getter and one setter per field, and a toString that prints every
 * field. No setter validates or derives anything, so paired fields such as gameId and albumId, or
 * mediaSource and liveSourceType, each hold only what was set into them.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class PeopleVideo implements Serializable {
    /**
     * A fixed serialVersionUID lets previously serialized objects still load after compatible
     * field changes; changing it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 3004913778748963182L;
    private int onlineCount; //观看人数
    /**
     * The only count held as a long; the other counts are int.
     */
    private long itemCount; //拥有视频总数
    private int subscribeCount; //订阅人数
    private int userId; //用户ID
    private String userName; //用户昵称
    private String logo; //用户头像
    private int score; //用户拥有积分
    private String address; //用户地址
    private int mediaId; //视频ID
    private String title; //视频标题
    private long timeSpan;
    private String createTime; //视频创建时间
    private int gameId; //游戏Id 此时与 albumId 同值。用来标识录播与直播的游戏来源。
    private String desc;//视频描述
    private String cover; //视频封面
    private String originalUrl; //原画视频流
    private String flashUrl; //FLV视频流
    private int definition; //视频清晰度
    private int mediaSource; // 媒体源， 0：当前用户没有视频 1： qiniu 2:WSC 3 weplay. 即 liveSourceType。

    private int roomId; //房间ID
    private String domain;
    private String roomName;// weplay 类型房间
    private int albumId; //专辑ID，　剧集ID
    /**
     * False for a new instance until setDeleteFlag is called.
     */
    private boolean deleteFlag; //删除标识

    private int wcsCloudMediaId;

    private int totalViews; //视频总浏览次数

    private int liveSourceType; // 直播源类型 0 没有。1 qiniu，2.wsc, 3.weplay 同 mediaSource。
    private String watchDirections; // 观看指引

    private int device; // 0 手机 1电脑

    /**
     * Reads only liveSourceType; setting mediaSource leaves this value unchanged, and the reverse
     * holds too.
     */
    public int getLiveSourceType() {
        return liveSourceType;
    }

    public void setLiveSourceType(int liveSourceType) {
        this.liveSourceType = liveSourceType;
    }

    public String getWatchDirections() {
        return watchDirections;
    }

    public void setWatchDirections(String watchDirections) {
        this.watchDirections = watchDirections;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    /**
     * Takes a long to match the itemCount field.
     */
    public void setItemCount(long itemCount) {
        this.itemCount = itemCount;
    }

    public long getItemCount() {
        return itemCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    public long getTimeSpan() {
        return timeSpan;
    }

    /**
     * Kept as the raw string; nothing here parses it into a date.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Writes only gameId; albumId keeps its own value, so callers that need both equal must set
     * both.
     */
    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Stream URLs are stored exactly as given, with no checks or rewriting.
     */
    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setFlashUrl(String flashUrl) {
        this.flashUrl = flashUrl;
    }

    public String getFlashUrl() {
        return flashUrl;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public int getDefinition() {
        return definition;
    }

    /**
     * Writes only mediaSource; liveSourceType is unaffected.
     */
    public void setMediaSource(int mediaSource) {
        this.mediaSource = mediaSource;
    }

    public int getMediaSource() {
        return mediaSource;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }

    public void setRoomName(String rn) {
        this.roomName = rn;
    }

    public String getRoomName() {
        return roomName;
    }

    /**
     * Writes only albumId; gameId is not updated with it.
     */
    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    /**
     * Boolean getter named with get rather than is; returns the flag as stored.
     */
    public boolean getDeleteFlag() {
        return deleteFlag;
    }

    public void setWcsCloudMediaId(int wcsCloudMediaId) {
        this.wcsCloudMediaId = wcsCloudMediaId;
    }

    public int getWcsCloudMediaId() {
        return wcsCloudMediaId;
    }

    public void setTotalViews(int totalViews) {
        this.totalViews = totalViews;
    }

    public int getTotalViews() {
        return totalViews;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order, except that liveSourceType, watchDirections and
        // device come last. A new field needs its own entry here to appear in logs.
        return "PeopleVideo{" +
                "onlineCount=" + onlineCount +
                ", itemCount=" + itemCount +
                ", subscribeCount=" + subscribeCount +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", logo='" + logo + '\'' +
                ", score=" + score +
                ", address='" + address + '\'' +
                ", mediaId=" + mediaId +
                ", title='" + title + '\'' +
                ", timeSpan=" + timeSpan +
                ", createTime='" + createTime + '\'' +
                ", gameId=" + gameId +
                ", desc='" + desc + '\'' +
                ", cover='" + cover + '\'' +
                ", originalUrl='" + originalUrl + '\'' +
                ", flashUrl='" + flashUrl + '\'' +
                ", definition=" + definition +
                ", mediaSource=" + mediaSource +
                ", roomId=" + roomId +
                ", domain='" + domain + '\'' +
                ", roomName='" + roomName + '\'' +
                ", albumId=" + albumId +
                ", deleteFlag=" + deleteFlag +
                ", wcsCloudMediaId=" + wcsCloudMediaId +
                ", totalViews=" + totalViews +
                ", liveSourceType=" + liveSourceType +
                ", watchDirections='" + watchDirections + '\'' +
                ", device=" + device +
                '}';
    }
}
