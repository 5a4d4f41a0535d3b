/*
 * Describes one stream entry (a security address, a resolution, a nullable timeMove flag and an
 * ext string), passable as Serializable or Parcelable. Fields are parcelled in the order
 * securityUrl, resolution, timeMove, ext, which differs from their declaration order. The Parcel
 * constructor mirrors that write order, and SelfStreamInfo rebuilds lists of these through
 * CREATOR.
 */
package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SelfStream implements Serializable, Parcelable {

    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    Boolean timeMove;
    private String securityUrl;
    private String resolution;
    String ext;

    public String getSecurityUrl() {
        return securityUrl;
    }

    public String getResolution() {
        return resolution;
    }

    public Boolean getTimeMove() {
        return timeMove;
    }

    public void setSecurityUrl(String securityUrl) {
        this.securityUrl = securityUrl;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setTimeMove(Boolean timeMove) {
        this.timeMove = timeMove;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.securityUrl);
        dest.writeString(this.resolution);
        // writeValue tags the value with its type, which lets a null Boolean survive the round
        // trip.
        dest.writeValue(this.timeMove);
        dest.writeString(this.ext);
    }

    public SelfStream() {
    }

    protected SelfStream(Parcel in) {
        this.securityUrl = in.readString();
        this.resolution = in.readString();
        // readValue returns Object, hence the cast; a null written above comes back as null.
        this.timeMove = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.ext = in.readString();
    }

    public static final Parcelable.Creator<SelfStream> CREATOR = new Parcelable.Creator<SelfStream>() {
        @Override
        public SelfStream createFromParcel(Parcel source) {
            return new SelfStream(source);
        }

        @Override
        public SelfStream[] newArray(int size) {
            return new SelfStream[size];
        }
    };
}
