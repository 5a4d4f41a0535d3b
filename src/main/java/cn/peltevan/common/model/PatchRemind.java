/*
 * Pairs an array of user ids with one RemindType that names the kind of reminder.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PatchRemind implements Serializable {

    @SerializedName("userIds")
    private String[] userIds;

    @SerializedName("type")
    private RemindType type;

    public String[] getUserIds() {
        return userIds;
    }

    public void setUserIds(String[] userIds) {
        this.userIds = userIds;
    }

    public RemindType getType() {
        return type;
    }

    public void setType(RemindType type) {
        this.type = type;
    }

    /**
     * Gson maps JSON strings to these six constants by name; an unknown string becomes null.
     */
    public static enum RemindType {
        followers, mentions, notifications, comments, thumbups, conversations
    }
}
