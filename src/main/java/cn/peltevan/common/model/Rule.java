/*
 * Holds a credits amount and a seconds count as boxed Longs from JSON; the "seconds" key is read
 * and written through getSconds and setSconds.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rule implements Serializable {

    @SerializedName("credits")
    private Long credits = null;
    @SerializedName("seconds")
    private Long seconds ;

    public Long getCredits() {
        return credits;
    }

    public void setCredits(Long credits) {
        this.credits = credits;
    }

    public Long getSconds() {
        return seconds;
    }

    public void setSconds(Long sconds) {
        this.seconds = sconds;
    }
}
