/*
 * Wraps a list of Forum objects read by Gson from the key forums; the list is null if the key is
 * absent.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ForumsRecommend implements Serializable {

    @SerializedName("forums")
    private List<Forum> forums;

    public List<Forum> getForums() {
        return forums;
    }

    public void setForums(List<Forum> forums) {
        this.forums = forums;
    }
}
