/*
 * Holds one room update notice as 17 flat fields whose capitalized names follow the sample keys in
 * the class comment. The object moves in two ways. Java serialization is pinned to a fixed
 * serialVersionUID. Android Parcel depends on writeToParcel and the Parcel constructor agreeing on
 * one field order. Accessors only copy values, and nothing checks ranges or relations between
 * fields.
 */
package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 直播间动态通知
 *
 * @see java.io.Serializable
 */
public class DynamicVideoInfo implements Serializable, Parcelable {


    /**
     * Id : 222141
     * Type : -1
     * Domain : 923747
     * Avatar :
     * AnchorCertification : 实名认证
     * AnchorCategory : 2
     * UserTitle : 空
     * Flower : -998241792
     * RoomContribution : 222141
     * RoomSubscription : 222141
     * RoomGrade : 222141
     * GameName : 绝地求生：刺激战场（模拟）
     * LiveSourceType : 1
     * LiveStreamType : 1
     */

    private static final long serialVersionUID = 1486061351250836103L;

    /**
     * Id is stored as text while Type is an int, even though the sample shows numeric-looking
     * values for both. The declared type decides how each one is stored and parcelled.
     */
    private String Id;
    private int Type;
    /**
     * Name is not among the sample keys above, but it is stored, printed and parcelled like the
     * other fields.
     */
    private String Name;
    private String Avatar;
    private String Domain;
    private String AnchorCertification;
    private int AnchorCategory;
    private String UserTitle;
    /**
     * Flower is an int, and the sample value in the class comment is negative. Nothing here
     * rejects negative values.
     */
    private int Flower;
    private int RoomContribution;
    private int RoomSubscription;
    private int RoomGrade;
    private String GameName;
    private int LiveSourceType;
    private int LiveStreamType;
    private String HrefTarget;
    private int HrefType;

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

    /**
     * Returns 0 because the parcel carries only strings and ints, and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return Id;
    }

    /**
     * The setters assign straight to the capitalized fields. The parameters are lower-case, so
     * they do not shadow the fields and no this. prefix is needed.
     */
    public void setId(String id) {
        Id = id;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String domain) {
        Domain = domain;
    }

    public String getAnchorCertification() {
        return AnchorCertification;
    }

    public void setAnchorCertification(String anchorCertification) {
        AnchorCertification = anchorCertification;
    }

    public int getAnchorCategory() {
        return AnchorCategory;
    }

    public void setAnchorCategory(int anchorCategory) {
        AnchorCategory = anchorCategory;
    }

    public String getUserTitle() {
        return UserTitle;
    }

    public void setUserTitle(String userTitle) {
        UserTitle = userTitle;
    }

    public int getFlower() {
        return Flower;
    }

    public void setFlower(int flower) {
        Flower = flower;
    }

    public int getRoomContribution() {
        return RoomContribution;
    }

    public void setRoomContribution(int roomContribution) {
        RoomContribution = roomContribution;
    }

    public int getRoomSubscription() {
        return RoomSubscription;
    }

    public void setRoomSubscription(int roomSubscription) {
        RoomSubscription = roomSubscription;
    }

    public int getRoomGrade() {
        return RoomGrade;
    }

    public void setRoomGrade(int roomGrade) {
        RoomGrade = roomGrade;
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
     * Prints every field under its stored name, with HrefType and HrefTarget last. HrefTarget is
     * not wrapped in quotes, unlike the other strings.
     */
    @Override
    public String toString() {
        return "DynamicVideoInfo{" +
                "Id='" + Id + '\'' +
                ", Type=" + Type +
                ", Name='" + Name + '\'' +
                ", Avatar='" + Avatar + '\'' +
                ", Domain='" + Domain + '\'' +
                ", AnchorCertification='" + AnchorCertification + '\'' +
                ", AnchorCategory=" + AnchorCategory +
                ", UserTitle='" + UserTitle + '\'' +
                ", Flower=" + Flower +
                ", RoomContribution=" + RoomContribution +
                ", RoomSubscription=" + RoomSubscription +
                ", RoomGrade=" + RoomGrade +
                ", GameName='" + GameName + '\'' +
                ", LiveSourceType=" + LiveSourceType +
                ", LiveStreamType=" + LiveStreamType +
                ", HrefType=" + HrefType +
                ", HrefTarget=" + HrefTarget +
                '}';
    }

    /**
     * Writes all 17 fields, eight strings and nine ints, in a fixed order. The Parcel constructor
     * must read the same types in the same order. For example, reading a string where Type's int
     * was written would shift every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeInt(this.Type);
        dest.writeString(this.Name);
        dest.writeString(this.Avatar);
        dest.writeString(this.Domain);
        dest.writeString(this.AnchorCertification);
        dest.writeInt(this.AnchorCategory);
        dest.writeString(this.UserTitle);
        dest.writeInt(this.Flower);
        dest.writeInt(this.RoomContribution);
        dest.writeInt(this.RoomSubscription);
        dest.writeInt(this.RoomGrade);
        dest.writeString(this.GameName);
        dest.writeInt(this.LiveSourceType);
        dest.writeInt(this.LiveStreamType);
        // HrefType goes before HrefTarget, the reverse of their declaration order, and the
        // constructor reads them the same way. This sequence, not the declaration order, is the
        // one to keep.
        dest.writeInt(this.HrefType);
        dest.writeString(this.HrefTarget);
    }

    /**
     * Leaves strings null and ints 0 until the setters run.
     */
    public DynamicVideoInfo() {
    }

    /**
     * Reached through CREATOR. It reads the 17 values in exactly the order writeToParcel wrote
     * them, and a null string written there comes back as null.
     */
    protected DynamicVideoInfo(Parcel in) {
        this.Id = in.readString();
        this.Type = in.readInt();
        this.Name = in.readString();
        this.Avatar = in.readString();
        this.Domain = in.readString();
        this.AnchorCertification = in.readString();
        this.AnchorCategory = in.readInt();
        this.UserTitle = in.readString();
        this.Flower = in.readInt();
        this.RoomContribution = in.readInt();
        this.RoomSubscription = in.readInt();
        this.RoomGrade = in.readInt();
        this.GameName = in.readString();
        this.LiveSourceType = in.readInt();
        this.LiveStreamType = in.readInt();
        // Must stay after LiveStreamType and before HrefTarget to mirror writeToParcel.
        this.HrefType = in.readInt();
        this.HrefTarget = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the object from
     * a Parcel. newArray only allocates an array of nulls.
     */
    public static final Creator<DynamicVideoInfo> CREATOR = new Creator<DynamicVideoInfo>() {
        @Override
        public DynamicVideoInfo createFromParcel(Parcel source) {
            return new DynamicVideoInfo(source);
        }

        @Override
        public DynamicVideoInfo[] newArray(int size) {
            return new DynamicVideoInfo[size];
        }
    };
}
