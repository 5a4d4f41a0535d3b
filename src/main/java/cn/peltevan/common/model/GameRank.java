/*
 * Rank summary with an int maximum and a float average, both 0 when absent. Only the average has a
 * setter.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameRank implements Serializable {
    @SerializedName("max")
    private int max;
    @SerializedName("avg")
    private float avg;

    public int getMax() {
        return max;
    }

    public float getAvg() {
        return avg;
    }

    public void setAvg(float avg) {
        this.avg = avg;
    }
}
