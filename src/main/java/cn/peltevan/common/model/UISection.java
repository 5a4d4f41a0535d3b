package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class UISection implements Serializable {

    @SerializedName("type")
    public String type;

    @SerializedName("data")
    private List data;

    @SerializedName("style")
    public int style;

    @SerializedName("title")
    public String title;

    @SerializedName("linkLable")
    private String linkLable;

    @SerializedName("linkUrl")
    private String linkUrl;

    @SerializedName("links")
    public List<Object> links;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkLable() {
        return linkLable;
    }

    public void setLinkLable(String linkLable) {
        this.linkLable = linkLable;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public List<Object> getLinks() {
        return links;
    }

    public void setLinks(List<Object> links) {
        this.links = links;
    }
}
