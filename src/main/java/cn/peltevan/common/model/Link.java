/*
 * A URL paired with its display label, both public fields read from "url" and "label".
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

public class Link {

    @SerializedName("url")
    public String url;
    @SerializedName("label")
    public String label;

}
