/*
 * Holds one subscribed room's data: room id and domain, name, avatar, anchor certification,
 * counts, game, live flags, stream types, and a link type and target, with plain getters and
 * setters. It can go through Java serialization with a fixed serialVersionUID, or through Android
 * parcels. writeToParcel and the Parcel constructor walk the same sixteen fields in the same
 * order, and that order is the contract that keeps them readable. equals and hashCode both use
 * only RoomId and Domain, so a HashSet keeps one entry per room and List.contains finds either
 * copy.
 */
package com.peltevan.basedata.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Subsctiption implements Serializable,Parcelable {

    /**
     * Keeping this value fixed lets previously serialized streams still deserialize after field
     * changes that Java serialization tolerates. Changing it makes older serialized copies
     * unreadable.
     */
    private static final long serialVersionUID = 3226405988905153529L;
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
    private int LiveSourceType;
    private int LiveStreamType;
    private int HrefType;
    private String HrefTarget;

    public int getHrefType() {
        return HrefType;
    }

    public void setHrefType(int hrefType) {
        HrefType = hrefType;
    }

    public String getHrefTarget() {
        return HrefTarget;
    }

    public void setHrefTarget(String hrefTarget) {
        HrefTarget = hrefTarget;
    }

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String domain) {
        Domain = domain;
    }

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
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

    @Override
    public boolean equals(Object other) {
        // Only this instanceof check guards the casts below, so a subclass instance is also
        // compared by these two fields alone.
        if (other instanceof Subsctiption) {
            // Equality uses only RoomId and Domain, so two entries for the same room differing in
            // live state or counts are equal. A null Domain equals only another null Domain; a
            // null or non-Subsctiption argument gives false.
            if ((RoomId == ((Subsctiption)other).getRoomId())&&(Domain == null ? ((Subsctiption)other).getDomain() == null : Domain.equals(((Subsctiption)other).getDomain()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal objects always get equal hashes.
        // For example, RoomId 2 with a null Domain gives 31*2+0 = 62.
        return 31 * RoomId + (Domain != null ? Domain.hashCode() : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Lists every field except HrefType and HrefTarget, so those two don't appear wherever
        // this string is printed.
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null here: Parcel.writeString records a null and readString returns it as
        // null, so null fields survive the round trip.
        dest.writeString(this.Domain);
        dest.writeInt(this.RoomId);
        dest.writeString(this.RoomName);
        dest.writeString(this.Avatar);
        dest.writeString(this.AnchorCertification);
        dest.writeInt(this.SubscriptionCount);
        dest.writeString(this.BeginTime);
        dest.writeString(this.RoomDesc);
        // Booleans go over as one byte each, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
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
     * Leaves reference fields null, ints 0 and booleans false until setters fill them.
     */
    public Subsctiption() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel carries no field names,
     * so a single swapped or missing read shifts every later value.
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
     * Android looks up this static CREATOR field to rebuild instances, including the list elements
     * that Subscriptionresult reads back with readList.
     */
    public static final Creator<Subsctiption> CREATOR = new Creator<Subsctiption>() {
        @Override
        public Subsctiption createFromParcel(Parcel source) {
            return new Subsctiption(source);
        }

        @Override
        public Subsctiption[] newArray(int size) {
            return new Subsctiption[size];
        }
    };
}
