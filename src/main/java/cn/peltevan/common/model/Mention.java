/*
 * Describes one mention: its id, its sender, when it was made, what kind of object it points to,
 * and a slot for each such object, all read by Gson. objectType reuses the enum nested in
 * ReportPost. Nothing here ties objectType to which slot holds a value, so any slot may be null
 * and readers must check it before use.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;

public class Mention implements Serializable {

    @SerializedName("mentionId")
    private Long mentionId;

    @SerializedName("objectType")
    private ReportPost.ObjectType objectType;

    /**
     * There are five slots, one for each kind of object; an absent key leaves its slot null.
     */
    @SerializedName("topic")
    private Topic topic;

    @SerializedName("comment")
    private Comment comment;

    @SerializedName("gameReview")
    private GameReview gameReview;

    /**
     * GameReviewComment is also Parcelable, but a Mention as a whole travels only by Java
     * serialization, which requires every non-null slot to be serializable.
     */
    @SerializedName("gameReviewComment")
    private GameReviewComment gameReviewComment;

    @SerializedName("gameComment")
    private GameComment gameComment;

    @SerializedName("createdAt")
    private Date createdAt;

    @SerializedName("sender")
    private User sender;

    public Long getMentionId() {
        return mentionId;
    }

    public void setMentionId(Long mentionId) {
        this.mentionId = mentionId;
    }

    public ReportPost.ObjectType getObjectType() {
        return objectType;
    }

    public void setObjectType(ReportPost.ObjectType objectType) {
        this.objectType = objectType;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public GameReview getGameReview() {
        return gameReview;
    }

    public void setGameReview(GameReview gameReview) {
        this.gameReview = gameReview;
    }

    public GameReviewComment getGameReviewComment() {
        return gameReviewComment;
    }

    public void setGameReviewComment(GameReviewComment gameReviewComment) {
        this.gameReviewComment = gameReviewComment;
    }

    public GameComment getGameComment() {
        return gameComment;
    }

    public void setGameComment(GameComment gameComment) {
        this.gameComment = gameComment;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }
}
