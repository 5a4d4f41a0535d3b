/*
 * Holds a live address, a status code, a message and a list of SelfStream entries, passable as
 * Serializable or Parcelable. writeToParcel writes the four fields in declaration order. The
 * Parcel constructor reads them back the same way, rebuilding the list through SelfStream.CREATOR.
 */
package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class SelfStreamInfo implements Serializable, Parcelable {
    String liveUrl;
    /**
     * Plain int with no checks or named values here; callers decide what each code means.
     */
    int status;
    String message;
    ArrayList<SelfStream> urls;

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<SelfStream> getUrls() {
        return urls;
    }

    public void setUrls(ArrayList<SelfStream> urls) {
        this.urls = urls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.liveUrl);
        dest.writeInt(this.status);
        dest.writeString(this.message);
        // Typed list write: each SelfStream writes itself, and the matching createTypedArrayList
        // call in the constructor needs SelfStream.CREATOR to read them back.
        dest.writeTypedList(this.urls);
    }

    public SelfStreamInfo() {
    }

    protected SelfStreamInfo(Parcel in) {
        this.liveUrl = in.readString();
        this.status = in.readInt();
        this.message = in.readString();
        // Must stay last to match the write order; a field inserted before it on only one side
        // would cause the list to be misread.
        this.urls = in.createTypedArrayList(SelfStream.CREATOR);
    }

    public static final Parcelable.Creator<SelfStreamInfo> CREATOR = new Parcelable.Creator<SelfStreamInfo>() {
        @Override
        public SelfStreamInfo createFromParcel(Parcel source) {
            return new SelfStreamInfo(source);
        }

        @Override
        public SelfStreamInfo[] newArray(int size) {
            return new SelfStreamInfo[size];
        }
    };

    @Override
    public String toString() {
        return "SelfStreamInfo{" +
                "liveUrl='" + liveUrl + '\'' +
                ", status=" + status +
                ", message='" + message + '\'' +
                ", urls=" + urls +
                '}';
    }
}
