/*
 * Fuller publisher record with cover, icon, description and link. It has no setters, so values
 * come in through deserialization.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.base.IdNameModel;

import com.google.gson.annotations.SerializedName;

public class GamePublisherDetail extends IdNameModel {
    @SerializedName("cover")
    private Media cover;
    @SerializedName("description")
    private String description;
    @SerializedName("icon")
    private Media icon;
    @SerializedName("url")
    private String url;

    /**
     * Returns the cover's URL, or null when no cover was supplied, so callers need not check cover
     * first.
     */
    public String getCoverUrl() {
        return cover != null ? cover.getUrl() : null;
    }

    public Media getIcon() {
        return icon;
    }

    public Media getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
