package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One event of the events list: its banner, its title and the page it opens.
 */
public class Event implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("cover")
    private Media cover;

    @SerializedName("url")
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Media getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }
}
