/*
 * Models a comic book as public fields filled from JSON keys of the same names, linking nested
 * types such as Media, User, ComicTag, ComicChapter and ComicBookmark. Int fields read 0, and
 * object or YesNo fields read null, when their key is missing. Two helpers turn the coded license
 * and progress ints into Chinese display labels, and three static type constants sit beside the
 * data.
 */
package cn.peltevan.gacha.model;

import cn.peltevan.common.model.User;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.Enum.YesNo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ComicBook implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("coverImage")
    public Media coverImage;
    @SerializedName("license")
    public int license;
    @SerializedName("status")
    public int status;
    @SerializedName("debut")
    public YesNo debut;
    @SerializedName("type")
    public int type;
    @SerializedName("direction")
    public int direction;
    @SerializedName("audience")
    public int audience;
    @SerializedName("region")
    public int region;
    @SerializedName("tags")
    public List<ComicTag> tags;
    @SerializedName("available")
    public String available;
    @SerializedName("intro")
    public String intro;
    @SerializedName("chapters")
    public int chapters;
    @SerializedName("schedule")
    public int schedule;
    @SerializedName("chapterUpdatedId")
    public String chapterUpdatedId;
    @SerializedName("chapterUpdatedAt")
    public Date chapterUpdatedAt;
    @SerializedName("favorites")
    public int favorites;
    @SerializedName("reads")
    public int reads;
    @SerializedName("author")
    public User author;
    @SerializedName("authorId")
    public String authorId;
    @SerializedName("chapterUpdated")
    public ComicChapter chapterUpdated;
    @SerializedName("bookmark")
    public ComicBookmark bookmark;
    @SerializedName("bookmarkedChapter")
    public ComicChapter bookmarkedChapter;
    @SerializedName("favorited")
    public YesNo favorited;
    @SerializedName("progress")
    public int progress;
    @SerializedName("normalType")
    public int normalType;
    /**
     * Gson uses the implicit no-argument constructor, so the initializer runs and false stays
     * unless the JSON carries isCheck.
     */
    @SerializedName("isCheck")
    public boolean isCheck = false;

    /**
     * These are static, so Gson skips them when reading or writing; they are plain int tags 10000,
     * 10001 and 10002.
     */
    public final static int RECOMMEND_TYPE = 10000;
    public final static int UPDATE_TYPE = 10001;
    public final static int FIRST_TYPE = 10002;


    /**
     * 版权 1=普通 2=签约 3=独家，其他值按普通处理，转换成文字字符串
     *
     * @return
     */
    public String getLicenseStr() {
        // The label is preset before the switch, so any unlisted code keeps it: license 0 or 7
        // both give 普通, the same as case 1.
        String licenseStr = "普通";
        switch (this.license) {
            case 1:
                licenseStr = "普通";
                break;
            case 2:
                licenseStr = "签约";
                break;
            case 3:
                licenseStr = "独家";
                break;
        }
        return licenseStr;
    }

    /**
     * 连载情况 1=连载中 2=已停载 3=已完结
     * 根据规则读取配置将其转换
     *
     * @return
     */
    public String getProgressStr() {
        // Reads progress, not status or schedule; because the label is preset, progress 0 or 4
        // returns 连载中, the same as case 1.
        String progressString = "连载中";
        switch (this.progress) {
            case 1:
                progressString = "连载中";
                break;
            case 2:
                progressString = "已停载";
                break;
            case 3:
                progressString = "已完结";
                break;
        }
        return progressString;
    }

}
