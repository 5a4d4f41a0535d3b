/*
 * Collects the title, content, URLs and icon used to share an article. Every setter except
 * setLinkUrl returns this so calls can be chained; setLinkUrl returns void and must be called on
 * its own.
 */
package cn.peltevan.common.model;

import java.io.Serializable;

/**
 * Describe:文章分享转播的样式
 */
public class ShareModel implements Serializable {

    private String title;
    private String content;
    private String url;

    /**
     * Kept apart from url; nothing here copies one into the other, so each must be set on its own.
     */
    private String linkUrl;

    private String iconUrl;

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {

        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public ShareModel setIconUrl(String imageUrl) {
        this.iconUrl = imageUrl;
        return this;
    }

    /**
     * Alias for setIconUrl. There is no separate image field, so whichever of the two is called
     * last wins.
     */
    public ShareModel setImageUrl(String imageUrl) {
        return setIconUrl(imageUrl);
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public ShareModel setUrl(String url) {
        this.url = url;
        return this;
    }

    public ShareModel setContent(String content) {
        this.content = content;
        return this;
    }

    public ShareModel setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        return "ShareModel{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                '}';
    }
}
