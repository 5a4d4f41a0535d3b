/*
 * Holds the profile part of a user record in public fields and parcels them, so UserInfoBean can
 * nest it with writeParcelable and readParcelable.
 */
package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoProfilesBean implements Parcelable {
    public String subscripted;
    public String domain;
    public String myliveroomcount;
    public int subscriptedcount;
    public String userbalance;
    public int[] userexp;

    public UserInfoProfilesBean() {
    }


    /**
     * Reads the six values in writeToParcel's order. createIntArray reads the length that
     * writeIntArray wrote first, so a null userexp comes back null and an empty one comes back as
     * a zero-length array.
     */
    protected UserInfoProfilesBean(Parcel in) {
        subscripted = in.readString();
        domain = in.readString();
        myliveroomcount = in.readString();
        subscriptedcount = in.readInt();
        userbalance = in.readString();
        userexp = in.createIntArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subscripted);
        dest.writeString(domain);
        dest.writeString(myliveroomcount);
        dest.writeInt(subscriptedcount);
        dest.writeString(userbalance);
        dest.writeIntArray(userexp);
    }

    public static final Creator<UserInfoProfilesBean> CREATOR = new Creator<UserInfoProfilesBean>() {
        @Override
        public UserInfoProfilesBean createFromParcel(Parcel in) {
            return new UserInfoProfilesBean(in);
        }

        @Override
        public UserInfoProfilesBean[] newArray(int size) {
            return new UserInfoProfilesBean[size];
        }
    };
}
