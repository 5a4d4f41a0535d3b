/*
 * Carries a room id, a stream URL string, an int result and a domain between Android components by
 * implementing Parcelable rather than Serializable. The parcel constructor and writeToParcel must
 * keep the same field order and types, or values land in the wrong fields.
 */
package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LivingRoomInfo implements Parcelable {

    private int roomId;

    private String upStreamUrl;

    private int result;

    private String domain;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getUpStreamUrl() {
        return upStreamUrl;
    }

    public void setUpStreamUrl(String upStreamUrl) {
        this.upStreamUrl = upStreamUrl;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public LivingRoomInfo() {
    }

    /**
     * Reads int, value, int, value in exactly the order writeToParcel writes them; readValue gives
     * back null where a null String was written.
     */
    protected LivingRoomInfo(Parcel in) {
        roomId = in.readInt();
        upStreamUrl = (String) in.readValue(String.class.getClassLoader());
        result = in.readInt();
        domain = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(roomId);
        dest.writeValue(upStreamUrl);
        dest.writeInt(result);
        dest.writeValue(domain);
    }

    /**
     * Parcel readers look up this static CREATOR field to rebuild instances; newArray allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<LivingRoomInfo> CREATOR = new Creator<LivingRoomInfo>() {
        @Override
        public LivingRoomInfo createFromParcel(Parcel source) {
            return new LivingRoomInfo(source);
        }

        @Override
        public LivingRoomInfo[] newArray(int size) {
            return new LivingRoomInfo[size];
        }
    };
}
