/*
 * Carries the user-profile fields sent in a post, bound to JSON keys by @SerializedName. Gender is
 * kept as a String: setGender writes the enum name, except that no is written as a single space,
 * and getGender parses the string back into GenderEnum.
 */
package cn.peltevan.common.model;

import android.text.TextUtils;

import cn.peltevan.common.model.Enum.YesNo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PostUserInfo implements Serializable {

    public YesNo getAllowNotification() {
        return allowNotification;
    }

    public void setAllowNotification(YesNo allowNotification) {
        this.allowNotification = allowNotification;
    }

    public YesNo getAllowStrangerMeet() {
        return allowStrangerMeet;
    }

    public void setAllowStrangerMeet(YesNo allowStrangerMeet) {
        this.allowStrangerMeet = allowStrangerMeet;
    }

    public List<Integer> getBadgeIds() {
        return badgeIds;
    }

    public void setBadgeIds(List<Integer> badgeIds) {
        this.badgeIds = badgeIds;
    }

    /**
     * A null or whitespace-only string reads as null, so a gender set to no comes back as null,
     * not no. Any other string goes to GenderEnum.valueOf, which throws IllegalArgumentException
     * unless it exactly matches male, female or no.
     */
    public GenderEnum getGender() {
        return (this.gender == null || TextUtils.isEmpty(this.gender.trim())) ? null : GenderEnum.valueOf(this.gender);
    }

    public void setGender(GenderEnum gender) {
        this.gender = gender.toString();
        if (gender == GenderEnum.no)
            this.gender=" ";

    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @SerializedName("allowNotification")
    public YesNo allowNotification;
    @SerializedName("allowStrangerMeet")
    public YesNo allowStrangerMeet;
    @SerializedName("badgeIds")
    public List<Integer> badgeIds;
    @SerializedName("gender")
    public String gender;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("signature")
    public String signature;

    public enum GenderEnum {

        male, female, /* 不是值 */ no
    }
}
