/*
 * One page of home feed topics, with pagination data in meta and extra data in extra, each read
 * and replaced through plain accessors.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeRecommendFeed implements Serializable {

    @SerializedName("extra")
    private HomeFeedExtra extra;

    @SerializedName("meta")
    private Paginator meta;

    /**
     * Null when the JSON has no "items" key, so callers must check it before iterating.
     */
    @SerializedName("items")
    private List<Topic> items;


    public List<Topic> getItems() {
        return items;
    }

    public void setItems(List<Topic> items) {
        this.items = items;
    }

    public HomeFeedExtra getExtra() {
        return extra;
    }

    public void setExtra(HomeFeedExtra extra) {
        this.extra = extra;
    }

    public Paginator getMeta() {
        return meta;
    }

    public void setMeta(Paginator meta) {
        this.meta = meta;
    }
}
