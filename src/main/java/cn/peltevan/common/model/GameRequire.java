/*
 * Wraps a list of service ids, read by Gson from the key serviceIds; the list is null if the key
 * is absent.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class GameRequire implements Serializable {

    @SerializedName("serviceIds")
    private List<String> serviceIds;

    public List<String> getServiceIds() {
        return serviceIds;
    }

    public void setServiceIds(List<String> serviceIds) {
        this.serviceIds = serviceIds;
    }
}
