/*
 * Describes one live room plus its app chat picture, link, title and status, and can move by Java
 * serialization or through an Android Parcel. Every field is a plain property with a getter or
 * setter; no method validates or derives them. writeToParcel writes all eighteen fields in a fixed
 * order that differs from declaration order, and the Parcel constructor reads them back in exactly
 * that order.
 */
package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LiveInfo implements Serializable, Parcelable {
    /**
     * Java deserialization rejects a stream whose recorded serialVersionUID differs from this
     * value.
     */
    private static final long serialVersionUID = 4142565625265035796L;

    private String roomId;
    private String roomName;
    private String roomDomain;
    private String roomImg;
    private String userId;
    private String url;
    private String userTitle;
    /**
     * gameId and the counts are ints defaulting to 0; the String fields default to null.
     */
    private int gameId;
    private String gameName;
    private int onlineCount;
    private int subscribeCount;
    private String title;
    private String roomDesc;
    private String appChatPicUrl;//直播间安卓端图片
    private String appChatUrl;//直播间点击跳转链接
    private String appChatTitle;//直播间标题
    /**
     * An int, so any on or off meaning is encoded as a number chosen by whoever sets it.
     */
    private int appChatStatus;//直播间开关
    private String broadcastAddress;


    /**
     * Builds one string with the fields in a fixed label order; null Strings appear as "null".
     */
    @Override
    public String toString() {
        return "LiveInfo [roomId=" + roomId + ", roomDomain=" + roomDomain + ", title=" + title
                + ", roomName=" + roomName + ", roomDesc=" + roomDesc + ", roomImg=" + roomImg
                + ", userId=" + userId + ", url=" + url + ", userTitle=" + userTitle + ", gameId="
                + gameId + ", onlineCount=" + onlineCount + ", subscribeCount=" + subscribeCount
                + ", appChatPicUrl=" + appChatPicUrl + ", appChatUrl=" + appChatUrl
                + ", appChatTitle=" + appChatTitle + ", appChatStatus=" + appChatStatus
                + ", broadcastAddress=" + broadcastAddress + "]";
    }

    public String getAppChatPicUrl() {
        return appChatPicUrl;
    }

    public void setAppChatPicUrl(String appChatPicUrl) {
        this.appChatPicUrl = appChatPicUrl;
    }

    public String getAppChatUrl() {
        return appChatUrl;
    }

    public void setAppChatUrl(String appChatUrl) {
        this.appChatUrl = appChatUrl;
    }

    public String getAppChatTitle() {
        return appChatTitle;
    }

    public void setAppChatTitle(String appChatTitle) {
        this.appChatTitle = appChatTitle;
    }

    public int getAppChatStatus() {
        return appChatStatus;
    }

    public void setAppChatStatus(int appChatStatus) {
        this.appChatStatus = appChatStatus;
    }

    /**
     * Static accessor for the serialization ID; it does not depend on any instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getBroadcastAddress() {
        return broadcastAddress;
    }

    public void setBroadcastAddress(String broadcastAddress) {
        this.broadcastAddress = broadcastAddress;
    }

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomDomain() {
        return roomDomain;
    }

    public void setRoomDomain(String roomDomain) {
        this.roomDomain = roomDomain;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is roomId, roomDomain, title, roomName and so on, not declaration order;
        // LiveInfo(Parcel) must read the same sequence, because a Parcel holds no field names and
        // a swapped pair would put title into roomName.
        dest.writeString(this.roomId);
        dest.writeString(this.roomDomain);
        dest.writeString(this.title);
        dest.writeString(this.roomName);
        dest.writeString(this.roomDesc);
        dest.writeString(this.roomImg);
        dest.writeString(this.userId);
        dest.writeString(this.url);
        dest.writeString(this.userTitle);
        // Ints sit between strings in the stream, so a new field added anywhere needs the same
        // insertion at the matching point in the reader.
        dest.writeInt(this.gameId);
        dest.writeString(this.gameName);
        dest.writeInt(this.onlineCount);
        dest.writeInt(this.subscribeCount);
        dest.writeString(this.appChatPicUrl);
        dest.writeString(this.appChatUrl);
        dest.writeString(this.appChatTitle);
        dest.writeInt(this.appChatStatus);
        dest.writeString(this.broadcastAddress);
    }

    public LiveInfo() {
    }

    /**
     * Mirrors writeToParcel step for step; readString returns null where null was written, so null
     * fields survive the round trip.
     */
    protected LiveInfo(Parcel in) {
        this.roomId = in.readString();
        this.roomDomain = in.readString();
        this.title = in.readString();
        this.roomName = in.readString();
        this.roomDesc = in.readString();
        this.roomImg = in.readString();
        this.userId = in.readString();
        this.url = in.readString();
        this.userTitle = in.readString();
        this.gameId = in.readInt();
        this.gameName = in.readString();
        this.onlineCount = in.readInt();
        this.subscribeCount = in.readInt();
        this.appChatPicUrl = in.readString();
        this.appChatUrl = in.readString();
        this.appChatTitle = in.readString();
        this.appChatStatus = in.readInt();
        this.broadcastAddress = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR; createFromParcel hands off to the Parcel
     * constructor and newArray allocates an array of nulls.
     */
    public static final Parcelable.Creator<LiveInfo> CREATOR = new Parcelable.Creator<LiveInfo>() {
        @Override
        public LiveInfo createFromParcel(Parcel source) {
            return new LiveInfo(source);
        }

        @Override
        public LiveInfo[] newArray(int size) {
            return new LiveInfo[size];
        }
    };
}
