/*
 * Records a reading position by book id, chapter id and page number, keeping datetime as a raw
 * string rather than a Date.
 */
package cn.peltevan.gacha.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComicBookmark implements Serializable{
    @SerializedName("bookId")
    public String bookId;
    @SerializedName("chapterId")
    public String chapterId;
    @SerializedName("page")
    public int page;
    @SerializedName("datetime")
    public String datetime;
}
