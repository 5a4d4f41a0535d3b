/*
 * Search result entry with an id, name, logo, game name, domain, live flag, online count and two
 * type codes, passable both as Serializable and as Parcelable. writeToParcel and the Parcel
 * constructor walk the nine fields in one fixed order, and CREATOR rebuilds instances through that
 * constructor. SearchBeautyList relies on this CREATOR to rebuild its typed list.
 */
package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SearchBeauty implements Serializable, Parcelable {
    /**
     * Fixed version id: Java serialization rejects a stream whose stored id differs, so changing
     * it breaks reading instances serialized with the old value.
     */
    private static final long serialVersionUID = 2430524544986715733L;

    private int id;
    private String name;
    private String logo;
    private String gameName;
    private String domain;
    private boolean isLive;
    private int onlineCount;
    private int liveSourceType;
    private int liveStreamType;

    public int getLiveSourceType() {
        return liveSourceType;
    }

    public void setLiveSourceType(int liveSourceType) {
        this.liveSourceType = liveSourceType;
    }

    public int getLiveStreamType() {
        return liveStreamType;
    }

    public void setLiveStreamType(int liveStreamType) {
        this.liveStreamType = liveStreamType;
    }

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

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.gameName);
        dest.writeString(this.domain);
        // The flag is stored as a single byte, 1 for true and 0 for false, which the constructor
        // turns back into a boolean with a non-zero test.
        dest.writeByte(this.isLive ? (byte) 1 : (byte) 0);
        dest.writeInt(this.onlineCount);
        dest.writeInt(this.liveSourceType);
        dest.writeInt(this.liveStreamType);
    }

    public SearchBeauty() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding or reordering a field on
     * one side only shifts every later value, so each slot would be read as the wrong field.
     */
    protected SearchBeauty(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.logo = in.readString();
        this.gameName = in.readString();
        this.domain = in.readString();
        // Any non-zero byte counts as true, so only 0 maps back to false.
        this.isLive = in.readByte() != 0;
        this.onlineCount = in.readInt();
        this.liveSourceType = in.readInt();
        this.liveStreamType = in.readInt();
    }

    public static final Parcelable.Creator<SearchBeauty> CREATOR = new Parcelable.Creator<SearchBeauty>() {
        @Override
        public SearchBeauty createFromParcel(Parcel source) {
            return new SearchBeauty(source);
        }

        @Override
        public SearchBeauty[] newArray(int size) {
            return new SearchBeauty[size];
        }
    };

    /**
     * Leaves out liveSourceType and liveStreamType, so log output does not show the two type
     * codes.
     */
    @Override
    public String toString() {
        return "SearchBeauty{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", gameName='" + gameName + '\'' +
                ", domain='" + domain + '\'' +
                ", isLive=" + isLive +
                ", onlineCount=" + onlineCount +
                '}';
    }
}
