/*
 * Inviter data: credits as a boxed Long that stays null when absent, and maxInvites as an int that
 * falls back to 0.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Inviter implements Serializable {

    @SerializedName("credits")
    private Long credits = null;

    @SerializedName("maxInvites")
    private int maxInvites;

    public Long getCredits() {
        return credits;
    }

    public void setCredits(Long credits) {
        this.credits = credits;
    }

    public int getMaxInvites() {
        return maxInvites;
    }

    public void setMaxInvites(int maxInvites) {
        this.maxInvites = maxInvites;
    }
}
