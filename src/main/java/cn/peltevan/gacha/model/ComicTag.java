/*
 * A tag with an id, a name and an int books count that reads 0 when missing.
 */
package cn.peltevan.gacha.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComicTag implements Serializable {
    @SerializedName(value = "id")
    public String id;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "books")
    public int books;
}
