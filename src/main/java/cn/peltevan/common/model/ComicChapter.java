package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.YesNo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComicChapter implements Serializable {
    @SerializedName("id")
    public String id;   //	是	String	章节ID
    @SerializedName("bookId")
    public String bookId;   //	是	String	所属漫画ID
    @SerializedName("alias")
    public String alias;    //	是	String	章节别名 -> (全局唯一)
    /**
     * Numbering starts at 1, so 0 means the field was missing.
     */
    @SerializedName("number")
    public int number;  //	是	int	章节序号, 起始 - 1
    @SerializedName("price")
    public int price;   //	是	int	章节售价, 0 - 免费
    @SerializedName("title")
    public String title;    //	是	String	章节标题
    @SerializedName("status")
    public int status;  //	是	Enum	1 - 准备　2 - 处理 3 - 更新
    @SerializedName("pages")
    public int pages;   //	是	int	章节页数
    /**
     * Kept as a raw String, unlike ComicBook.chapterUpdatedAt, which is a Date.
     */
    @SerializedName("publishedAt")
    public String publishedAt;  //	是	Datetime	发布时间
    /**
     * Optional; null when absent, so check for null before comparing with YesNo.
     */
    @SerializedName("read")
    public YesNo read;  //	否	Bool	章节是否已读
    @SerializedName("available")
    public YesNo available; //	否	Bool	章节是否已购买
    @SerializedName("bookmark")
    public ComicBookmark bookmark;  //	否	Object[Bookmark]	所在书签简略
}
