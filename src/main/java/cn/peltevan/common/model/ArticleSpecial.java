/*
 * Carries the data of one article special read by Gson from JSON: its id, name, summary,
 * description and a header image as a Media object, each bound to the JSON key in its annotation.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ArticleSpecial implements Serializable {

    @SerializedName("specialId")
    private String specialId;

    /**
     * name, summary and description are public as well as having accessors, so callers may read or
     * write them directly; the getters and setters touch these same fields.
     */
    @SerializedName("name")
    public String name;

    @SerializedName("summary")
    public String summary;

    @SerializedName("description")
    public String description;

    @SerializedName("headerImage")
    private Media headerImage;

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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
}
