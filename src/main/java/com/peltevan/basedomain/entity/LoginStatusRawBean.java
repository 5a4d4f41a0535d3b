/*
 * Wraps a single nullable Integer status in a Parcelable type whose CREATOR builds instances
 * through the protected Parcel constructor and an array factory; toString prints the status,
 * showing null when it was never set.
 */
package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginStatusRawBean implements Parcelable {

    public Integer status;

    protected LoginStatusRawBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoginStatusRawBean> CREATOR = new Creator<LoginStatusRawBean>() {
        @Override
        public LoginStatusRawBean createFromParcel(Parcel in) {
            return new LoginStatusRawBean(in);
        }

        @Override
        public LoginStatusRawBean[] newArray(int size) {
            return new LoginStatusRawBean[size];
        }
    };

    @Override
    public String toString() {
        return "LoginStatusRawBean{" +
                "status=" + status +
                '}';
    }
}
