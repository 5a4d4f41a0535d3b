package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComicTag implements Serializable {
    @SerializedName("id")
    public String id;   //	是	String	标签ID
    @SerializedName("name")
    public String name; //	是	String / Enum[言情、悬疑、校园、喜剧、冒险、魔幻、悬疑、科幻、都市、仙侠、另类、历史、奇幻、恐怖、耽美、玄幻、护肤、其他]	标签名称
    /**
     * Total comics carrying this tag, not the number returned in this response.
     */
    @SerializedName("books")
    public int books;   //	是	int	标签所指漫画总数
}
