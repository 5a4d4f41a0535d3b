package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One slide of the live home banner; HomeData and Banners hold them and HomeData parcels them.
 */
public class Slide implements Parcelable {

    public Slide() {
    }

    protected Slide(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<Slide> CREATOR = new Creator<Slide>() {
        @Override
        public Slide createFromParcel(Parcel source) {
            return new Slide(source);
        }

        @Override
        public Slide[] newArray(int size) {
            return new Slide[size];
        }
    };
}
