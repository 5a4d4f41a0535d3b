/*
 * Describes one push notification as Gson maps it: an action type naming the kind of event, a user
 * id, optional gift and activity parts, and a follower count. The two nested classes each carry
 * only a creation time, so apart from that time the type value is what tells notifications apart.
 * The values are not checked against each other; for example, a gift type with a null notiGift
 * passes through unchanged.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;

public class PushNotification implements Serializable {

    @SerializedName("notificationActionType")
    private ActionType notificationActionType;

    @SerializedName("userId")
    private String userId;

    @SerializedName("notiGift")
    private NotiGift notiGift;

    @SerializedName("noticActivity")
    private NoticActivity noticActivity;

    /**
     * Because this is a primitive int, a missing key reads as 0, which cannot be told apart from a
     * real zero.
     */
    @SerializedName("followers")
    private int followers;

    public ActionType getNotificationActionType() {
        return notificationActionType;
    }

    public void setNotificationActionType(ActionType notificationActionType) {
        this.notificationActionType = notificationActionType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public NotiGift getNotiGift() {
        return notiGift;
    }

    public void setNotiGift(NotiGift notiGift) {
        this.notiGift = notiGift;
    }

    public NoticActivity getNoticActivity() {
        return noticActivity;
    }

    public void setNoticActivity(NoticActivity noticActivity) {
        this.noticActivity = noticActivity;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    /**
     * Constants match JSON values by exact name, including case. Under Gson's default enum
     * handling, an unknown value leaves notificationActionType null.
     */
    public static enum ActionType {
        letter, sysNotify, at, commented, thumped, followed, pay, gift, activity
    }

    public static class NotiGift implements Serializable {

        /**
         * How the timestamp text becomes a Date depends on the date settings of the Gson instance
         * that parses it.
         */
        @SerializedName("createdAt")
        private Date createdAt;

        public Date getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(Date createdAt) {
            this.createdAt = createdAt;
        }
    }

    /**
     * Has the same shape as NotiGift but is a separate type, so one cannot be assigned where the
     * other is expected.
     */
    public static class NoticActivity implements Serializable {

        @SerializedName("createdAt")
        private Date createdAt;

        public Date getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(Date createdAt) {
            this.createdAt = createdAt;
        }
    }
}
