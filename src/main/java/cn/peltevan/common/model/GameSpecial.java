/*
 * Describes a curated collection of games: heading texts, description, a header image,
 * per-platform counts, flags, the list of games and a creation time, all read through Gson field
 * names. Most accessors pass fields through unchanged. getHeadImgUrl is the one derived value, and
 * it never returns null for a missing image.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.YesNo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class GameSpecial implements Serializable {

    @SerializedName("specialId")
    private String specialId;

    @SerializedName("heading")
    private String heading;

    @SerializedName("subheading")
    private String subheading;

    @SerializedName("description")
    private String description;

    @SerializedName("headerImage")
    private Media headerImage;

    /**
     * count, androidCount and webCount are boxed Integer, so they stay null when their key is
     * missing. The int fields iosCount and score fall back to 0 instead.
     */
    @SerializedName("count")
    private Integer count;

    @SerializedName("androidCount")
    private Integer androidCount;

    @SerializedName("webCount")
    private Integer webCount;

    @SerializedName("iosCount")
    private int iosCount;

    @SerializedName("score")
    private int score;

    @SerializedName("featured")
    private YesNo featured;

    @SerializedName("available")
    private YesNo available;

    @SerializedName("games")
    private List<Game> games;

    /**
     * Parsed by whatever date handling the Gson instance in use applies; this class sets no date
     * format.
     */
    @SerializedName("createdAt")
    private Date createdAt;



    /**
     * Returns an empty string rather than null when there is no header image. If the image is
     * present but its url is null, the result is still null.
     */
    public String getHeadImgUrl() {
        return headerImage !=null? headerImage.getUrl() : "";
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getSubheading() {
        return subheading;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Media getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(Media headerImage) {
        this.headerImage = headerImage;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public YesNo getFeatured() {
        return featured;
    }

    public Integer getAndroidCount() {
        return androidCount;
    }

    public void setAndroidCount(Integer androidCount) {
        this.androidCount = androidCount;
    }

    public Integer getWebCount() {
        return webCount;
    }

    public void setWebCount(Integer webCount) {
        this.webCount = webCount;
    }

    public List<Game> getGames() {
        return games;
    }
}
