package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.YesNo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Every object field must also be Serializable for serializing a ComicBook to succeed.
 */
public class ComicBook implements Serializable {

    /**
     * Row kinds 10000 to 10002, kept apart from the 1 to 4 codes stored in the fields below.
     */
    public static final int RECOMMEND_TYPE = 10000;
    public static final int UPDATE_TYPE = 10001;
    public static final int FIRST_TYPE = 10002;

    @SerializedName("id")
    public String id;   //	是	String	漫画ID
    @SerializedName("title")
    public String title;    //	是	String	漫画标题
    @SerializedName("available")
    public String available;    //	是	Enum[Yes, No]	NO - 游客不可见（VIP期，已发行但未开放VIP阅读）YES - 全部可见
    @SerializedName("status")
    public int status;  //	是	Enum	1 - 准备  2 - 待更; 3 - 更新 4 - 完结
    @SerializedName("normalType")
    public int normalType;  //	是
    @SerializedName("type")
    public int type;    //	是	Enum	1 - 普通  2 - 独家  3 - VIP
    @SerializedName("license")
    public int license; //	是	Enum	1 - 普通 2 - 签约 3 - 独家
    @SerializedName("progress")
    public int progress;    //	是	Enum	进度, 1 - 连载　2 - 终止　3 - 结束
    @SerializedName("region")
    public int region;  //	是	Enum	地区, 1-国漫, 2-韩漫, 3-日漫
    @SerializedName("audience")
    public int audience;    //	是	Enum	目标受众, 1 - 少女向 2 - 少年向 3 - 女性向 4 - 男性向
    @SerializedName("direction")
    public int direction;   //	是	Enum	阅读方向, 1 - 向左翻页 2 向右翻页 3 向上翻页 4 向下翻页
    @SerializedName("schedule")
    public int schedule;    //	是	Enum	更新频率, 1 - 日更 2 - 周更 3 - 月或不定期更
    @SerializedName("debut")
    public YesNo debut;    //	是	Enum[Yes, No]	是否处女作
    @SerializedName("authorId")
    public String authorId; //	是	String	作者ID
    @SerializedName("author")
    public User author;    //	是	Object[User]	作者详情
    @SerializedName("coverImage")
    public Media coverImage;    //	是	Object[Media]	题图全尺寸
    @SerializedName("intro")
    public String intro;    //	是	String	漫画Intro
    @SerializedName("tags")
    public List<ComicTag> tags; //	是	Array[Tag]	标签, 取保留三个
    @SerializedName("reads")
    public int reads;   //	是	int	浏览数
    @SerializedName("favorites")
    public int favorites;   //	是	int	收藏数
    @SerializedName("chapterUpdatedId")
    public String chapterUpdatedId; //	是	String	最新更新章节ID
    @SerializedName("chapterUpdatedAt")
    public Date chapterUpdatedAt;    //	是	Datetime	最新更新章节更新时间
    @SerializedName("chapterUpdated")
    public ComicChapter chapterUpdated;   //	是	Object[Chapter]	最新更新章节简略
    @SerializedName("chapters")
    public int chapters;    //	是	int	章节数
    @SerializedName("bookmark")
    public ComicBookmark bookmark;  //	是	Object[Bookmark]	书签简略, 未开始阅读则不带此项
    @SerializedName("bookmarkedChapter")
    public ComicChapter bookmarkedChapter;  //	是	Object[Chapter]	书签简略所指章节简略, 未开始阅读则不带此项
    @SerializedName("favorited")
    public YesNo favorited;    //	是	Enum[Yes, No]	漫画是否收藏
    /**
     * A primitive boolean, so it reads false when the JSON lacks it.
     */
    @SerializedName("isCheck")
    public boolean isCheck;

    /**
     * Unknown codes, including 0 when license is missing, show as 普通, the same as 1.
     */
    public String getLicenseStr() {
        switch (license) {
            case 1 : return "普通";
            case 2 : return "签约";
            case 3 : return "独家";
            default: return "普通";
        }
    }

    /**
     * Unknown codes, including 0 when progress is missing, show as 连载中, the same as 1.
     */
    public String getProgressStr() {
        switch (progress) {
            case 1 : return "连载中";
            case 2 : return "已停载";
            case 3 : return "已完结";
            default: return "连载中";
        }
    }
}
