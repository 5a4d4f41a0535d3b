/*
 * Pairs a region id with a price held as a boxed Long, so a missing price reads as null rather
 * than 0; both values come from Gson.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GamePlatformRegion implements Serializable {

    @SerializedName("price")
    private Long price;

    @SerializedName("id")
    private String id;

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
