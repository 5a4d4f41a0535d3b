/*
 * Describes a comment notice: the comment text and media, its sender and recipient, the target and
 * optional quote it refers to, and the source it came from, each with a coded type. The three
 * nested enums map the JSON codes 1, 2 and 3 onto constants named one, two and three. Everything
 * else is plain getter and setter access to package-private fields, and unlike the comic models
 * the class is not Serializable.
 */
package cn.peltevan.gacha.model;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.User;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class CommentNotify {
    /**
     * No field carries SerializedName, so under Gson's default naming the JSON keys are exactly
     * the field names, such as commentId and createdAt.
     */
    String commentId;
    String content;
    /**
     * Enum fields stay null when the key is missing or holds a code the matching enum does not
     * list.
     */
    TargetType targetType;
    QuoteType quoteType;
    /**
     * images is a list, while audio and video are single Media values; each is a plain field that
     * is null until set.
     */
    List<Media> images;
    Media audio;
    Media video;
    User sender;
    User recipient;
    String targetId;
    String targetVar1;
    String targetVar2;
    String targetVar3;
    String quoteId;
    String quoteSummary;
    SourceType sourceType;
    String sourceId;
    String sourceTitle;
    /**
     * createdAt is a Date, so how it parses depends on the date format configured on the Gson
     * instance that reads it.
     */
    Date createdAt;

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public void setTargetType(TargetType targetType) {
        this.targetType = targetType;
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

    public TargetType getTargetType() {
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

    /**
     * SerializedName on each constant sets its wire value: a quoteType of 2 reads as two, and
     * writing two emits 2.
     */
    public enum QuoteType {
        @SerializedName("1")
        one,
        @SerializedName("2")
        two,
        @SerializedName("3")
        three
    }

    public enum TargetType {
        @SerializedName("1")
        one,
        @SerializedName("2")
        two,
        @SerializedName("3")
        three
    }

    /**
     * SourceType lists only codes 1 and 2, so a sourceType of 3 reads as null.
     */
    public enum SourceType {
        @SerializedName("1")
        one,
        @SerializedName("2")
        two
    }
}
