/*
 * Holds one advertisement report record: one numeric appId and eight text values, including time
 * and clickCount, which are kept as strings. It travels between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The class does not implement
 * Serializable.
 */
package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertiseReportInfo implements Parcelable {

    /**
     * refId : liakjfalkjrfaf
     * appId : 1
     * advertiseId : advertiseId
     * platform : android
     * appVersion : 1.0
     * id : id
     * deliveryStatus : 0
     * time : 1234425576
     * clickCount : 1
     */

    private String refId;
    /**
     * This is the only int field, so it is the only value written with writeInt and read with
     * readInt.
     */
    private int appId;
    private String advertiseId;
    private String platform;
    private String appVersion;
    private String id;
    private String deliveryStatus;
    /**
     * time and clickCount are held as text, so a caller that needs to do arithmetic on them must
     * parse them first.
     */
    private String time;
    private String clickCount;

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getAdvertiseId() {
        return advertiseId;
    }

    public void setAdvertiseId(String advertiseId) {
        this.advertiseId = advertiseId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    @Override
    public String toString() {
        return "AdvertiseReportInfo{" +
                "refId='" + refId + '\'' +
                ", appId=" + appId +
                ", advertiseId='" + advertiseId + '\'' +
                ", platform='" + platform + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", id='" + id + '\'' +
                ", deliveryStatus='" + deliveryStatus + '\'' +
                ", time='" + time + '\'' +
                ", clickCount='" + clickCount + '\'' +
                '}';
    }

    /**
     * Returns 0 because the parcel holds only strings and one int, and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel reads values back by position, not by name, so this order must match the Parcel
     * constructor exactly: refId first, then the appId int. A new field has to be added at the
     * same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.refId);
        dest.writeInt(this.appId);
        dest.writeString(this.advertiseId);
        dest.writeString(this.platform);
        dest.writeString(this.appVersion);
        dest.writeString(this.id);
        dest.writeString(this.deliveryStatus);
        dest.writeString(this.time);
        dest.writeString(this.clickCount);
    }

    /**
     * Leaves every string null and appId at 0.
     */
    public AdvertiseReportInfo() {
    }

    /**
     * Called by CREATOR. It reads the nine values in the same order that writeToParcel wrote them,
     * and a null string written there comes back as null.
     */
    protected AdvertiseReportInfo(Parcel in) {
        this.refId = in.readString();
        this.appId = in.readInt();
        this.advertiseId = in.readString();
        this.platform = in.readString();
        this.appVersion = in.readString();
        this.id = in.readString();
        this.deliveryStatus = in.readString();
        this.time = in.readString();
        this.clickCount = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds the object, so it must stay
     * public, static and named this way. newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<AdvertiseReportInfo> CREATOR = new Parcelable.Creator<AdvertiseReportInfo>() {
        @Override
        public AdvertiseReportInfo createFromParcel(Parcel source) {
            return new AdvertiseReportInfo(source);
        }

        @Override
        public AdvertiseReportInfo[] newArray(int size) {
            return new AdvertiseReportInfo[size];
        }
    };
}
