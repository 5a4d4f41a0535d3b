package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One category entry; image is a Media object, not a URL string.
 */
public class ComicCategory implements Serializable {

    //	是	String	目录 ID
    @SerializedName("id")
    public String id;
    //    	是	String	目录名称
    @SerializedName("name")
    public String name;
    //    	是	Object[Media]	目录侧图
    @SerializedName("image")
    public Media image;
}
