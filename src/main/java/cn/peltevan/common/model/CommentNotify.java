/*
 * Comment notification model holding the comment's content and media, sender and recipient, the
 * target it was posted on, an optional quote, its source, and its creation time. The fields have
 * no SerializedName annotations, so any JSON mapping must use keys equal to the field names. Every
 * field has a getter, and all but targetType have a setter.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class CommentNotify {

    /**
     * Values meant for the int targetType field.
     */
    public static final int TOPIC_DETAIL = 1;
    public static final int TOPIC_COMMENT_DETAIL = 2;
    public static final int GAME_COMMENT_DETAIL = 3;

    String commentId;
    String content;
    List<Media> images;
    Media audio;
    Media video;
    User sender;
    User recipient;

    /**
     * targetType is a plain int rather than the TargetType enum, so it holds whatever number
     * arrives.
     */
    int targetType;
    /**
     * Extra string values that travel with the target; nothing here interprets them.
     */
    String targetId;
    String targetVar1;
    String targetVar2;
    String targetVar3;

    /**
     * quoteType and sourceType use the enums below, so Gson reads them from the values "1", "2"
     * and "3" named in each constant's SerializedName.
     */
    QuoteType quoteType;
    String quoteId;
    String quoteSummary;
    SourceType sourceType;
    String sourceId;
    String sourceTitle;
    Date createdAt;


    /**
     * Each constant takes its JSON form from SerializedName, so the wire value "2" reads as two.
     */
    public enum TargetType {
        @SerializedName("1")one,
        @SerializedName("2")two,
        @SerializedName("3")three
    }
    /**
     * SourceType admits only "1" and "2", unlike the three values of the other two enums.
     */
    public enum SourceType {
        @SerializedName("1")one,
        @SerializedName("2")two
    }

    public enum QuoteType {
        @SerializedName("1")one,
        @SerializedName("2")two,
        @SerializedName("3")three
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public void setQuoteType(QuoteType quoteType) {
        this.quoteType = quoteType;
    }

    public List<Media> getImages() {
        return images;
    }

    public Media getAudio() {
        return audio;
    }

    public Media getVideo() {
        return video;
    }

    public User getSender() {
        return sender;
    }

    public User getRecipient() {
        return recipient;
    }

    /**
     * Returns the raw number, which callers compare against TOPIC_DETAIL, TOPIC_COMMENT_DETAIL and
     * GAME_COMMENT_DETAIL.
     */
    public int getTargetType() {
        return targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetVar1() {
        return targetVar1;
    }

    public String getTargetVar2() {
        return targetVar2;
    }

    public String getTargetVar3() {
        return targetVar3;
    }

    public QuoteType getQuoteType() {
        return quoteType;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public String getQuoteSummary() {
        return quoteSummary;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<Media> images) {
        this.images = images;
    }

    public void setAudio(Media audio) {
        this.audio = audio;
    }

    public void setVideo(Media video) {
        this.video = video;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public void setRecipient(User recipient) {
        this.recipient = recipient;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetVar1(String targetVar1) {
        this.targetVar1 = targetVar1;
    }

    public void setTargetVar2(String targetVar2) {
        this.targetVar2 = targetVar2;
    }

    public void setTargetVar3(String targetVar3) {
        this.targetVar3 = targetVar3;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public void setQuoteSummary(String quoteSummary) {
        this.quoteSummary = quoteSummary;
    }

    public void setSourceType(SourceType sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
}
