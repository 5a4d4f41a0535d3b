package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DougaSummary implements Serializable {

    @SerializedName("type")
    private VideoItemType type;

    @SerializedName("title")
    private String title;

    @SerializedName("visit")
    private String visit;

    @SerializedName("createdAt")
    private String createdAt;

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

    public String getVisit() {
        return visit;
    }

    public void setVisit(String visit) {
        this.visit = visit;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public static class VideoItemType implements Serializable {
    }
}
