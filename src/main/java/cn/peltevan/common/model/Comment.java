/*
 * Models one forum comment as Gson reads it from JSON: its text, its author and authorId, the
 * topic and forum it belongs to, its like state and counts, and the user in toCommentAuthor with
 * that user's id. Replies nest, because the replies list holds more Comment objects of the same
 * shape, so a thread can be read as a tree. Media attachments come as a list of images and one
 * audio item. Each field maps to the key in its annotation and has a plain getter and setter.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.YesNo;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Comment implements Serializable {

    @SerializedName("topicId")
    private Long topicId;

    @SerializedName("textContent")
    private String textContent;

    @SerializedName("topic")
    private Topic topic;

    /**
     * images is null, not an empty list, when the JSON has no images key.
     */
    @SerializedName("images")
    private List<Media> images;

    @SerializedName("audio")
    private Media audio;

    @SerializedName("commentId")
    private Long commentId;

    @SerializedName("forumId")
    private Long forumId;

    /**
     * replyCount (int) and replayCount (long) are separate fields bound to separate JSON keys;
     * setting one never changes the other.
     */
    @SerializedName("replyCount")
    private int replyCount;

    @SerializedName("createdAt")
    private Date createdAt;

    @SerializedName("author")
    private User author;

    /**
     * authorId and author are filled independently from their own keys, so nothing here keeps
     * authorId equal to the author object's id.
     */
    @SerializedName("authorId")
    private String authorId;

    /**
     * liked is a YesNo enum value that Gson sets from the JSON string; it is null when the key is
     * missing or its value matches no constant.
     */
    @SerializedName("liked")
    private YesNo liked;

    @SerializedName("toCommentAuthorId")
    private String toCommentAuthorId;

    @SerializedName("toCommentAuthor")
    private User toCommentAuthor;

    /**
     * likeCount is a boxed Long, while replyCount is a primitive int, so a missing like count
     * reads as null rather than 0.
     */
    @SerializedName("likeCount")
    private Long likeCount;

    /**
     * position is a primitive int and defaults to 0 when absent.
     */
    @SerializedName("position")
    private int position;

    /**
     * Each reply is itself a Comment, so its own replies field may nest further; code that walks
     * the tree should expect a null list at any depth.
     */
    @SerializedName("replies")
    private List<Comment> replies;

    @SerializedName("replayCount")
    private long replayCount;

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public List<Media> getImages() {
        return images;
    }

    public void setImages(List<Media> images) {
        this.images = images;
    }

    public Media getAudio() {
        return audio;
    }

    public void setAudio(Media audio) {
        this.audio = audio;
    }

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public User getAuthor() {
        return author;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public YesNo getLiked() {
        return liked;
    }

    public void setLiked(YesNo liked) {
        this.liked = liked;
    }

    public String getToCommentAuthorId() {
        return toCommentAuthorId;
    }

    public void setToCommentAuthorId(String toCommentAuthorId) {
        this.toCommentAuthorId = toCommentAuthorId;
    }

    public User getToCommentAuthor() {
        return toCommentAuthor;
    }

    public void setToCommentAuthor(User toCommentAuthor) {
        this.toCommentAuthor = toCommentAuthor;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<Comment> getReplies() {
        return replies;
    }

    public void setReplies(List<Comment> replies) {
        this.replies = replies;
    }

    public long getReplayCount() {
        return replayCount;
    }

    public void setReplayCount(long replayCount) {
        this.replayCount = replayCount;
    }
}
