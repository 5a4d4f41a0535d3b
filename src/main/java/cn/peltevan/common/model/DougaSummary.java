/*
 * Summarizes one video item as Gson reads it: its type, title, creation time, cover address and a
 * VideoVisit object, each taken from the JSON key in its annotation and each with a getter and
 * setter.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.VideoItemType;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;

public class DougaSummary implements Serializable {

    /**
     * type is a VideoItemType enum; Gson leaves it null when the key is absent or its string
     * matches no constant.
     */
    @SerializedName("type")
    private VideoItemType type;

    @SerializedName("title")
    private String title;

    @SerializedName("visit")
    private VideoVisit visit;

    /**
     * How the createdAt text becomes a Date depends on the date format set on the Gson instance
     * that parses it.
     */
    @SerializedName("createdAt")
    private Date createdAt;

    @SerializedName("coverUrl")
    private String coverUrl;

    public VideoItemType getType() {
        return type;
    }

    public void setType(VideoItemType type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public VideoVisit getVisit() {
        return visit;
    }

    public void setVisit(VideoVisit visit) {
        this.visit = visit;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
