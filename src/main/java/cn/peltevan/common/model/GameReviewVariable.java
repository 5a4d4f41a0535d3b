/*
 * A named numeric value attached to a game review and read by Gson; value is a primitive float, so
 * a missing key yields 0.0, not null.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GameReviewVariable implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private float value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
