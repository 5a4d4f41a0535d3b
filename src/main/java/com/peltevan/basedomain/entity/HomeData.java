/*
 * Groups a QuickBtn with lists of Stream and Slide items so they can be passed between Android
 * components as one Parcelable. writeToParcel and the Parcel constructor handle the three fields
 * in the same order: quickBtn, streamList, slideList.
 */
package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeData implements Parcelable {
    public HomeData() {
    }
    QuickBtn quickBtn;
    ArrayList<Stream> streamList;
    ArrayList<Slide> slideList;

    public QuickBtn getQuickBtn() {
        return quickBtn;
    }

    public ArrayList<Stream> getStreamList() {
        return streamList;
    }

    public ArrayList<Slide> getSlideList() {
        return slideList;
    }

    public void setQuickBtn(QuickBtn quickBtn) {
        this.quickBtn = quickBtn;
    }

    public void setStreamList(ArrayList<Stream> streamList) {
        this.streamList = streamList;
    }

    public void setSlideList(ArrayList<Slide> slideList) {
        this.slideList = slideList;
    }

    @Override
    public String toString() {
        return "HomeData{" +
                "quickBtn=" + quickBtn +
                ", streamList=" + streamList +
                ", slideList=" + slideList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as length -1, so createTypedArrayList gives back null
        // rather than an empty list.
        dest.writeParcelable(this.quickBtn, 0);
        dest.writeTypedList(this.streamList);
        dest.writeTypedList(this.slideList);
    }

    protected HomeData(Parcel in) {
        // Needs QuickBtn's class loader because readParcelable must instantiate the stored class;
        // the lists use their element types' CREATOR fields directly instead.
        this.quickBtn = in.readParcelable(QuickBtn.class.getClassLoader());
        this.streamList = in.createTypedArrayList(Stream.CREATOR);
        this.slideList = in.createTypedArrayList(Slide.CREATOR);
    }

    public static final Parcelable.Creator<HomeData> CREATOR = new Parcelable.Creator<HomeData>() {
        @Override
        public HomeData createFromParcel(Parcel source) {
            return new HomeData(source);
        }

        @Override
        public HomeData[] newArray(int size) {
            return new HomeData[size];
        }
    };
}
