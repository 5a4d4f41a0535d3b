package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComicPromo implements Serializable {
    @SerializedName("id")
    public String id;   //	是	String	推广ID
    @SerializedName("image")
    public Media image; //	是	Object[Media]	推广列表首图
    @SerializedName("position")
    public int position;    //	是	int	对应码：1-列表置顶 2-列表框 3-推广位
    @SerializedName("bookId")
    public String bookId;   //	是	String	所指漫画ID
    /**
     * Optional; may be null when the promo points at the whole book.
     */
    @SerializedName("chapterId")
    public String chapterId;    //	Option	String	所指章节ID
    /**
     * Optional; reads 0 when absent, so 0 cannot be told from missing.
     */
    @SerializedName("score")
    public int score;   //	否	int	榜单分数
    @SerializedName("book")
    public ComicBook book;  //	是	Object[Book]	所指漫画对象
}
