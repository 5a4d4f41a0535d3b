/*
 * One page image of a chapter, carrying bookId and chapterId strings next to its own id; page is
 * an int that reads 0 when absent.
 */
package cn.peltevan.gacha.model;

import cn.peltevan.common.model.Media;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComicPage implements Serializable {

    @SerializedName("bookId")
    public String bookId;

    @SerializedName("chapterId")
    public String chapterId;

    @SerializedName("id")
    public String id;
    @SerializedName("page")
    public int page;

    @SerializedName("image")
    public Media image;
}
