package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One section of the discovery page, in the order the user keeps them; its id is what the new
 * order is sent as.
 */
public class ExploreSortItem implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
