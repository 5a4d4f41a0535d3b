/*
 * Gson-mapped article category that extends IdNameModel with a YesNo featured flag and a listType
 * number.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.base.IdNameModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleCategory extends IdNameModel implements Serializable {
    @SerializedName("featured")
    private YesNo featured;

    /**
     * Named listType values; getListType returns the number as read from JSON, with no check
     * against these constants.
     */
    public static final int STYLE_FEATURED = 1;
    public static final int STYLE_SINGLE = 2;
    public static final int STYLE_GRID = 3;
    public static final int STYLE_FEATURED_BIG = 4;
    public static final int STYLE_SINGLE_VIDEO = 5;

    @SerializedName("listType")
    private int listType;

    public int getListType() {
        return listType;
    }

    public YesNo getFeatured() {
        return featured;
    }
}
