/*
 * Models one recommended section whose raw data list Gson fills without an element type; getData
 * converts it to typed objects chosen by the type field.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.util.GsonUtil;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 推荐内容（文章、游戏）
 */

public class Recommendation {
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_GAME = 5;
    @SerializedName("data")
    private List data;

    @SerializedName("style")
    public int style;
    @SerializedName("title")
    public String title;
    public int styleFromSection;
    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public int type;

    @SerializedName("datetime")
    private String date;

    @SerializedName("params")
    public List<String> params;

    @SerializedName("label")
    public String label;

    @SerializedName("cover")
    public Media cover;

    /**
     * Serializes data with GsonUtil.toJson and parses it back with GsonUtil.toList, as Article for
     * type 1 or as Game for type 5; any other type returns the raw list unchanged. The conversion
     * runs on every call, so callers that loop over it should keep the result.
     */
    public List getData() {

        List list;
        String jsonArr = GsonUtil.toJson(data);
        switch (type) {
            case TYPE_ARTICLE:
                list = GsonUtil.toList(jsonArr, Article.class);
                break;
            case TYPE_GAME:
                list = GsonUtil.toList(jsonArr, Game.class);
                break;
            default:
                list = data;
                break;
        }

        return list;
    }

    public String getCoverUrl() {
        String coverUrl = "";
        // A null cover throws NullPointerException here, which is caught, so the method returns ""
        // for a missing cover but null when a cover exists with a null url.
        try {
            coverUrl = cover.url;
        } catch (Exception ignored) {
        }
        return coverUrl;
    }
}
