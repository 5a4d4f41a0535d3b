/*
 * Holds one subscribed room as a mutable bean that supports both Java serialization, with a fixed
 * serialVersionUID, and Parcelable. Identity is the pair of RoomId and Domain: equals and hashCode
 * use only those two, so equal objects may still differ in name, counts or live state. CREATOR
 * rebuilds instances through the Parcel constructor, which reads the 16 fields back in the order
 * writeToParcel writes them.
 */
package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Subsctiption implements Serializable, Parcelable {
    private String Domain;
    private int RoomId;
    private String RoomName;
    private String Avatar;
    private String AnchorCertification;
    private int SubscriptionCount;
    private String BeginTime;
    private String RoomDesc;
    private boolean IsSubscription;
    private boolean IsLive;
    private int GameId;
    private String GameName;

    /**
     * These four fields are parceled like the rest. HrefType and HrefTarget do not appear in
     * toString.
     */
    private int LiveSourceType;
    private int LiveStreamType;
    private int HrefType;
    private String HrefTarget;

    public int getHrefType() {
        return HrefType;
    }

    public void setHrefType(int hrefType) {
        this.HrefType = hrefType;
    }

    public String getHrefTarget() {
        return HrefTarget;
    }

    public void setHrefTarget(String hrefTarget) {
        this.HrefTarget = hrefTarget;
    }

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String domain) {
        this.Domain = domain;
    }
    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        this.RoomId = roomId;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        this.RoomName = roomName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getAnchorCertification() {
        return AnchorCertification;
    }

    public void setAnchorCertification(String anchorCertification) {
        AnchorCertification = anchorCertification;
    }

    public int getSubscriptionCount() {
        return SubscriptionCount;
    }

    public void setSubscriptionCount(int subscriptionCount) {
        SubscriptionCount = subscriptionCount;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getRoomDesc() {
        return RoomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        RoomDesc = roomDesc;
    }

    public boolean isSubscription() {
        return IsSubscription;
    }

    /**
     * The setter is named setIsSubscription, while the getter is isSubscription.
     */
    public void setIsSubscription(boolean subscription) {
        IsSubscription = subscription;
    }

    public boolean isLive() {
        return IsLive;
    }

    public void setLive(boolean live) {
        IsLive = live;
    }

    public int getGameId() {
        return GameId;
    }

    public void setGameId(int gameId) {
        GameId = gameId;
    }

    public String getGameName() {
        return GameName;
    }

    public void setGameName(String gameName) {
        GameName = gameName;
    }

    public int getLiveSourceType() {
        return LiveSourceType;
    }

    public void setLiveSourceType(int liveSourceType) {
        LiveSourceType = liveSourceType;
    }

    public int getLiveStreamType() {
        return LiveStreamType;
    }

    public void setLiveStreamType(int liveStreamType) {
        LiveStreamType = liveStreamType;
    }

    /**
     * Uses instanceof rather than a class comparison, so a subclass instance can equal a
     * Subsctiption with the same RoomId and Domain. Example: RoomId 12 and Domain "abc" on both
     * sides gives true even when RoomName or IsLive differ.
     */
    @Override
    public boolean equals(Object obj) {
        // A null Domain equals only another null Domain. Any
        // object that is not a Subsctiption, null included, is unequal.
        if ((obj instanceof Subsctiption)) {
            Subsctiption other = (Subsctiption) obj;
            return this.RoomId == other.getRoomId() && (this.Domain == null ? other.getDomain() == null : this.Domain.equals(other.getDomain()));
        }
        return false;
    }

    /**
     * Multiplies RoomId by 31 and adds Domain's hash, so it agrees with equals. Example: RoomId 5
     * with a null Domain gives 155. Large values overflow and wrap silently, which is still
     * consistent.
     */
    @Override
    public int hashCode() {
        return 31 * RoomId + (Domain == null ? 0 : Domain.hashCode());
    }

    @Override
    public String toString() {
        return "Subsctiption{" +
                "Domain='" + Domain + '\'' +
                ", RoomId=" + RoomId +
                ", RoomName='" + RoomName + '\'' +
                ", Avatar='" + Avatar + '\'' +
                ", AnchorCertification='" + AnchorCertification + '\'' +
                ", SubscriptionCount=" + SubscriptionCount +
                ", BeginTime='" + BeginTime + '\'' +
                ", RoomDesc='" + RoomDesc + '\'' +
                ", IsSubscription=" + IsSubscription +
                ", IsLive=" + IsLive +
                ", GameId=" + GameId +
                ", GameName='" + GameName + '\'' +
                ", LiveSourceType=" + LiveSourceType +
                ", LiveStreamType=" + LiveStreamType +
                '}';
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 16 values in an order the Parcel constructor must mirror exactly. Each boolean goes
     * as one byte, 1 for true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Domain);
        dest.writeInt(this.RoomId);
        dest.writeString(this.RoomName);
        dest.writeString(this.Avatar);
        dest.writeString(this.AnchorCertification);
        dest.writeInt(this.SubscriptionCount);
        dest.writeString(this.BeginTime);
        dest.writeString(this.RoomDesc);
        dest.writeByte(this.IsSubscription ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsLive ? (byte) 1 : (byte) 0);
        dest.writeInt(this.GameId);
        dest.writeString(this.GameName);
        dest.writeInt(this.LiveSourceType);
        dest.writeInt(this.LiveStreamType);
        dest.writeInt(this.HrefType);
        dest.writeString(this.HrefTarget);
    }

    /**
     * Leaves every reference field null and every number and flag at its default, which gives a
     * RoomId of 0.
     */
    public Subsctiption() {
    }

    /**
     * Reads in writeToParcel's order. A byte that is not 0 becomes true.
     */
    protected Subsctiption(Parcel in) {
        this.Domain = in.readString();
        this.RoomId = in.readInt();
        this.RoomName = in.readString();
        this.Avatar = in.readString();
        this.AnchorCertification = in.readString();
        this.SubscriptionCount = in.readInt();
        this.BeginTime = in.readString();
        this.RoomDesc = in.readString();
        this.IsSubscription = in.readByte() != 0;
        this.IsLive = in.readByte() != 0;
        this.GameId = in.readInt();
        this.GameName = in.readString();
        this.LiveSourceType = in.readInt();
        this.LiveStreamType = in.readInt();
        this.HrefType = in.readInt();
        this.HrefTarget = in.readString();
    }

    /**
     * Android finds this public static field by name when rebuilding from a parcel. newArray
     * returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<Subsctiption> CREATOR = new Parcelable.Creator<Subsctiption>() {
        @Override
        public Subsctiption createFromParcel(Parcel source) {
            return new Subsctiption(source);
        }

        @Override
        public Subsctiption[] newArray(int size) {
            return new Subsctiption[size];
        }
    };

    /**
     * Java serialization checks this value, so keeping it fixed lets data written before
     * compatible class changes still load. Changing it makes such older data unreadable.
     */
    private static final long serialVersionUID = 3226405988905153529L;
}
