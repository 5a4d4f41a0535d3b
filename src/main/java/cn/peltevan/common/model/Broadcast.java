/*
 * Gson-mapped live broadcast with title, intro, cover, status, anchor user and a datetime string,
 * plus helpers that turn fields into display values. The cover and avatar URL helpers return an
 * empty string when the cover or anchor is missing.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.util.TimeUtil;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Broadcast {

    /**
     * Named status and type values; status is stored as read, with no check against them.
     */
    public static final int STATUS_FUTURE = 1;
    public static final int SATUS_NOW = 2;
    public static final int STATUS_HISTORY = 3;
    public static final int TYPE_OBS = 1;
    public static final int TYPE_LIVE = 2;

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("intro")
    private String intro;

    @SerializedName("cover")
    private Cover cover;

    @SerializedName("status")
    private int status;

    /**
     * Kept as the raw string and parsed only in getDisplayTime.
     */
    @SerializedName("datetime")
    private String time;

    @SerializedName("anchor")
    private User anchor;

    public String getCoverUrl() {
        return cover != null ? cover.url : "";
    }

    public String getAvatarUrl() {
        return anchor != null ? anchor.getAvatorUrl() : "";
    }

    /**
     * Parses the stored string with the Date(String) constructor, which throws
     * IllegalArgumentException on text it cannot parse. The result is then formatted through
     * TimeUtil.getSmartDate.
     */
    public String getDisplayTime() {
        Date date = new Date(time);
        return TimeUtil.getSmartDate(date);
    }

    /**
     * Splits the id on colons into three ints, e.g. "12:5:7" gives {12, 5, 7}. Parts after the
     * third are ignored; fewer than three parts or a non-numeric part throws.
     */
    public int[] getIds() {
        int ids[] = new int[3];
        String str[] = id.split(":");
        ids[0] = Integer.parseInt(str[0]);
        ids[1] = Integer.parseInt(str[1]);
        ids[2] = Integer.parseInt(str[2]);
        return ids;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public Cover getCover() {
        return cover;
    }

    public int getStatus() {
        return status;
    }

    public User getAnchor() {
        return anchor;
    }

    /**
     * Inner, non-static cover image type that exposes its url and color through ColorAndUrl. Its
     * constructor is private to Broadcast.
     */
    public class Cover implements ColorAndUrl{
        private String mediaId;
        private String directory;
        private String filename;
        private String size;
        private String mimeType;
        private String bucket;
        private String color;
        public String url;
        private String filelink;

        private Cover() {
        }

        @Override public String getUrl() {
            return url;
        }

        @Override public String getColor() {
            return color;
        }
    }
}
