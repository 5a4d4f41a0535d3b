/*
 * Describes one video as Gson reads it from JSON: a title, a video id, a provider video id and
 * url, and a thumbnail held as a Media object. Each field is a plain getter and setter pair with
 * no checks, so any of them stays null when its key is missing.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Video implements Serializable {

    /**
     * A nested JSON object that Gson reads into Media by the same SerializedName rules.
     */
    @SerializedName("thumbnailImage")
    private Media thumbnailImage;

    @SerializedName("providerVideoUrl")
    private String providerVideoUrl;

    @SerializedName("providerVideoId")
    private String providerVideoId;

    @SerializedName("videoId")
    private String videoId;

    @SerializedName("title")
    private String title;

    public Media getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(Media thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public String getProviderVideoUrl() {
        return providerVideoUrl;
    }

    public void setProviderVideoUrl(String providerVideoUrl) {
        this.providerVideoUrl = providerVideoUrl;
    }

    public String getProviderVideoId() {
        return providerVideoId;
    }

    public void setProviderVideoId(String providerVideoId) {
        this.providerVideoId = providerVideoId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
