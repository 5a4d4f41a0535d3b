/*
 * Summarizes a game embedded in a topic, as listed in Topic.games: a numeric id, a title,
 * firstCate, firstGenre and firstRegionId as plain strings, and an icon Media. Gson maps each
 * value under its annotated key, and the accessors pass values through unchanged.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TopicInlineGame implements Serializable {

    /**
     * This is a boxed Long, so it is null when the key is missing. Topic keeps gameIds as strings,
     * and this numeric id is never compared with them.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("title")
    private String title;

    @SerializedName("firstCate")
    private String firstCate;

    @SerializedName("firstGenre")
    private String firstGenre;

    @SerializedName("firstRegionId")
    private String firstRegionId;

    @SerializedName("icon")
    private Media icon;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstCate() {
        return firstCate;
    }

    public void setFirstCate(String firstCate) {
        this.firstCate = firstCate;
    }

    public String getFirstGenre() {
        return firstGenre;
    }

    public void setFirstGenre(String firstGenre) {
        this.firstGenre = firstGenre;
    }

    public String getFirstRegionId() {
        return firstRegionId;
    }

    public void setFirstRegionId(String firstRegionId) {
        this.firstRegionId = firstRegionId;
    }

    public Media getIcon() {
        return icon;
    }

    public void setIcon(Media icon) {
        this.icon = icon;
    }
}
