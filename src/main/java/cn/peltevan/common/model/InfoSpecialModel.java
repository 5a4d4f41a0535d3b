/*
 * Pairs the Article under "post" with the ArticleSpecial under "special", as two public fields.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InfoSpecialModel implements Serializable {

    @SerializedName("post")
    public Article post;

    @SerializedName("special")
    public ArticleSpecial special;

}
