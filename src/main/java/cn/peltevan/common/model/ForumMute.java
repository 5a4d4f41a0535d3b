/*
 * Records one forum mute: the muted user, the start and end times and a level, each read by Gson
 * from the key in its annotation.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;

public class ForumMute implements Serializable {

    @SerializedName("user")
    private User user;

    /**
     * startAt and endAt are set independently; nothing here checks that the end comes after the
     * start.
     */
    @SerializedName("startAt")
    private Date startAt;

    @SerializedName("endAt")
    private Date endAt;

    /**
     * level is a primitive int, so a missing key reads as 0, and no range is checked here.
     */
    @SerializedName("level")
    private int level;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Date getStartAt() {
        return startAt;
    }

    public void setStartAt(Date startAt) {
        this.startAt = startAt;
    }

    public Date getEndAt() {
        return endAt;
    }

    public void setEndAt(Date endAt) {
        this.endAt = endAt;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
