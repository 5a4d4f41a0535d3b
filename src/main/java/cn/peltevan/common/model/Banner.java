/*
 * Describes one banner as Gson reads it from JSON: an image, a title and a position, plus the
 * fields target, dataString, dataChannnel, tagetUrl and authRequired. Every field maps to the JSON
 * key in its annotation, and each one has a plain getter and setter.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Banner implements Serializable {

    @SerializedName("image")
    private Media image;

    @SerializedName("target")
    private String target;

    @SerializedName("dataChannnel")
    private Channnel dataChannnel;

    /**
     * bannerId is a boxed Long, so it reads as null, not 0, when the key is missing.
     */
    @SerializedName("bannerId")
    private Long bannerId;

    /**
     * position is a primitive int, so a banner whose JSON lacks this key keeps 0 rather than null.
     */
    @SerializedName("position")
    private int position;

    @SerializedName("title")
    private String title;

    @SerializedName("dataString")
    private String dataString;

    /**
     * authRequired is kept as a String, not a boolean, so the JSON value arrives as text and any
     * test of it is left to the caller.
     */
    @SerializedName("authRequired")
    private String authRequired;

    @SerializedName("tagetUrl")
    private String tagetUrl;

    public Media getImage() {
        return image;
    }

    public void setImage(Media image) {
        this.image = image;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public Channnel getDataChannnel() {
        return dataChannnel;
    }

    public void setDataChannnel(Channnel dataChannnel) {
        this.dataChannnel = dataChannnel;
    }

    public Long getBannerId() {
        return bannerId;
    }

    public void setBannerId(Long bannerId) {
        this.bannerId = bannerId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDataString() {
        return dataString;
    }

    public void setDataString(String dataString) {
        this.dataString = dataString;
    }

    public String getAuthRequired() {
        return authRequired;
    }

    public void setAuthRequired(String authRequired) {
        this.authRequired = authRequired;
    }

    public String getTagetUrl() {
        return tagetUrl;
    }

    public void setTagetUrl(String tagetUrl) {
        this.tagetUrl = tagetUrl;
    }

    /**
     * Channnel declares no members, so a dataChannnel value has exactly the fields and behavior it
     * inherits from AdvertisementChannel.
     */
    public static class Channnel extends AdvertisementChannel {
    }
}
