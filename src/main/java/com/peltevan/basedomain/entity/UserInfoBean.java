/*
 * Carries one user's session and account details in public fields that callers read and write
 * directly, and moves them through a Parcel. writeToParcel and the Parcel constructor, which
 * CREATOR calls, handle the same twelve values in the same order. The last value is the nested
 * UserInfoProfilesBean, which is parceled through its own CREATOR.
 */
package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoBean implements Parcelable {
    public boolean isLogin;
    public String pluID;
    public String pluGuest;
    public String cnz_guid;
    public String uid;
    public String avatar;
    public String username;
    public String nickname;
    public String openid;
    public String access_token;
    public int grade;
    public UserInfoProfilesBean profiles;

    /**
     * The read order must mirror writeToParcel. readParcelable needs a class loader that can find
     * UserInfoProfilesBean, and a profiles value written as null reads back as null.
     */
    protected UserInfoBean(Parcel in) {
        isLogin = in.readByte() != 0;
        pluID = in.readString();
        pluGuest = in.readString();
        cnz_guid = in.readString();
        uid = in.readString();
        avatar = in.readString();
        username = in.readString();
        nickname = in.readString();
        openid = in.readString();
        access_token = in.readString();
        grade = in.readInt();
        profiles = in.readParcelable(UserInfoProfilesBean.class.getClassLoader());
    }

    /**
     * Leaves isLogin false, grade 0 and every reference null, including profiles.
     */
    public UserInfoBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isLogin ? 1 : 0));
        dest.writeString(pluID);
        dest.writeString(pluGuest);
        dest.writeString(cnz_guid);
        dest.writeString(uid);
        dest.writeString(avatar);
        dest.writeString(username);
        dest.writeString(nickname);
        dest.writeString(openid);
        dest.writeString(access_token);
        dest.writeInt(grade);
        // Passes the caller's flags on, so the nested bean is written under the same flags.
        dest.writeParcelable(profiles, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    /**
     * profiles prints through Object.toString, because UserInfoProfilesBean declares no override.
     * The output is its class name and hash, not its fields.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "isLogin=" + isLogin +
                ", pluID='" + pluID + '\'' +
                ", pluGuest='" + pluGuest + '\'' +
                ", cnz_guid='" + cnz_guid + '\'' +
                ", uid='" + uid + '\'' +
                ", avatar='" + avatar + '\'' +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                ", openid='" + openid + '\'' +
                ", access_token='" + access_token + '\'' +
                ", grade=" + grade +
                ", profiles=" + profiles +
                '}';
    }
}
