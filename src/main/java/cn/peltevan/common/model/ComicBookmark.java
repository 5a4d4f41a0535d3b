package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComicBookmark implements Serializable {
    @SerializedName("bookId")
    public String bookId;   //	是	String	所属漫画ID
    @SerializedName("chapterId")
    public String chapterId;    //	否	String	所属章节ID,如有复数章节，优先使用主章节
    /**
     * Optional field; reads 0 when absent, so 0 cannot be told from missing.
     */
    @SerializedName("page")
    public int page;    //	否	int	所指漫画页码
    @SerializedName("datetime")
    public String datetime; //	否	String	设置书签时间
}
