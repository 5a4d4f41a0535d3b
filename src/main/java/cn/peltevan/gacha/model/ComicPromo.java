/*
 * A promotion slot with an image, an int position and a score. It points at a book and chapter by
 * id and also embeds the full ComicBook under the key book.
 */
package cn.peltevan.gacha.model;

import cn.peltevan.common.model.Media;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComicPromo implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("image")
    public Media image;
    @SerializedName("bookId")
    public String bookId;
    @SerializedName("chapterId")
    public String chapterId;
    @SerializedName("position")
    public int position;
    @SerializedName("score")
    public int score;

    @SerializedName("book")
    public ComicBook book;
}
