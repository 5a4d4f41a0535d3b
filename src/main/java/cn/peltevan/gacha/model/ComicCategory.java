/*
 * A category as an id, a display name and an image Media, each read from the matching JSON key.
 */
package cn.peltevan.gacha.model;

import cn.peltevan.common.model.Media;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComicCategory implements Serializable{

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public Media image;
}
