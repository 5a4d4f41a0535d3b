package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * page is the page number inside the chapter given by chapterId.
 */
public class ComicPage implements Serializable {
    @SerializedName("id")
    public String id;   //	是	String	漫画页面ID
    @SerializedName("bookId")
    public String bookId;   //	是	String	所属漫画ID
    @SerializedName("chapterId")
    public String chapterId;    //	是	String	所属章节ID
    @SerializedName("page")
    public int page;    //	是	int	页码
    @SerializedName("image")
    public Media image;    //	是	Object[Media]	图片对象
}
