/*
 * Holds one reply to a game comment: its text, its author, its id and its creation time, kept both
 * as a Date and as a display string. Each field is read by Gson from the key in its annotation.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;

public class GameCommentReply implements Serializable {

    @SerializedName("content")
    private String content;

    /**
     * displayCreatedAt is a separate String filled from its own key; it is not derived from
     * createdAt here, so the two can disagree.
     */
    @SerializedName("displayCreatedAt")
    private String displayCreatedAt;

    @SerializedName("author")
    private User author;

    /**
     * commentId is a String here, unlike the Long ids used by Comment.
     */
    @SerializedName("commentId")
    private String commentId;

    @SerializedName("createdAt")
    private Date createdAt;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDisplayCreatedAt() {
        return displayCreatedAt;
    }

    public void setDisplayCreatedAt(String displayCreatedAt) {
        this.displayCreatedAt = displayCreatedAt;
    }

    public User getAuthor() {
        return author;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
}
