/*
 * Describes one chapter of a book as public fields read from JSON, with its own embedded bookmark.
 * Counts and codes such as number, pages, price and status are ints that read 0 when missing.
 */
package cn.peltevan.gacha.model;

import cn.peltevan.common.model.Enum.YesNo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComicChapter implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("bookId")
    public String bookId;
    @SerializedName("alias")
    public String alias;
    @SerializedName("number")
    public int number;
    @SerializedName("title")
    public String title;
    @SerializedName("pages")
    public int pages;
    /**
     * read and available are YesNo objects, so a missing key leaves them null rather than a no
     * value.
     */
    @SerializedName("read")
    public YesNo read;
    @SerializedName("price")
    public int price;
    @SerializedName("available")
    public YesNo available;
    @SerializedName("publishedAt")
    public String publishedAt;
    @SerializedName("status")
    public int status;
    @SerializedName("bookmark")
    public ComicBookmark bookmark;

}
