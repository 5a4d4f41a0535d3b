/*
 * Gson-mapped badge with a numeric id and an icon Media. The icon has a getter but no setter, so
 * its value arrives through deserialization.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Badge implements Serializable{

    @SerializedName("badgeId")
    private int badgeId;
    @SerializedName("iconImage")
    private Media iconImage;

    public int getBadgeId() {
        return badgeId;
    }

    public void setBadgeId(int badgeId) {
        this.badgeId = badgeId;
    }

    public Media getIconImage() {
        return iconImage;
    }

}
