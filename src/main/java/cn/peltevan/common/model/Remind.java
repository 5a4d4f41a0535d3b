/*
 * Holds counts returned under the keys followers, comments, notifications, thumbups and mentions,
 * plus a conversations value kept as a plain Object whose shape this class does not fix. The
 * counts are boxed Long fields that start at null, so a key missing from the JSON stays null and
 * is distinct from a count of zero; callers that unbox them must check for null first.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

public class Remind {

    public Long getFollowers() {
        return followers;
    }

    public void setFollowers(Long followers) {
        this.followers = followers;
    }

    public Long getComments() {
        return comments;
    }

    public void setComments(Long comments) {
        this.comments = comments;
    }

    public Long getNotifications() {
        return notifications;
    }

    public void setNotifications(Long notifications) {
        this.notifications = notifications;
    }

    public Long getThumbups() {
        return thumbups;
    }

    public void setThumbups(Long thumbups) {
        this.thumbups = thumbups;
    }

    public Long getMentions() {
        return mentions;
    }

    public void setMentions(Long mentions) {
        this.mentions = mentions;
    }

    public Object getConversations() {
        return conversations;
    }

    public void setConversations(Object conversations) {
        this.conversations = conversations;
    }

    @SerializedName("followers")
    private Long followers = null;
    @SerializedName("comments")
    private Long comments = null;
    @SerializedName("notifications")
    private Long notifications = null;
    @SerializedName("thumbups")
    private Long thumbups = null;
    @SerializedName("mentions")
    private Long mentions = null;
    @SerializedName("conversations")
    private Object conversations = null;


    /**
     * Builds a multi-line dump with one "name: value" line per field; null fields print as "null",
     * and conversations prints through its own toString.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class Remind {\n");

        sb.append("  followers: ").append(followers).append("\n");
        sb.append("  comments: ").append(comments).append("\n");
        sb.append("  notifications: ").append(notifications).append("\n");
        sb.append("  thumbups: ").append(thumbups).append("\n");
        sb.append("  mentions: ").append(mentions).append("\n");
        sb.append("  conversations: ").append(conversations).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
