/*
 * Read-only replay record with getters only: no setter or constructor assigns the fields, so
 * outside code can fill them only through reflection. Until then, numbers read 0 and strings read
 * null. Unlike the other models it has no SerializedName annotations and is not Serializable, so
 * any name-based mapping uses the field names exactly as written.
 */
package cn.peltevan.common.model;

public class Replay {

    private int videoId;
    private int roomId;
    private String title;
    private int views;
    private int duration;
    /**
     * Held as an int, so values above 2147483647 cannot be stored.
     */
    private int createTime;
    private String videoUrl;
    private String cover;
    private int cateId;
    private int admire;
    private String userName;
    private int userId;
    private int liveSourceType;

    public int getVideoId() {
        return videoId;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public int getViews() {
        return views;
    }

    public int getDuration() {
        return duration;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCover() {
        return cover;
    }

    public int getCateId() {
        return cateId;
    }

    public int getAdmire() {
        return admire;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserId() {
        return userId;
    }

    public int getLiveSourceType() {
        return liveSourceType;
    }
}
