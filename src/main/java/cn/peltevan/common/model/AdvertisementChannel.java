/*
 * Holds a channel string plus ids and room fields for an ad, filled by Gson from the JSON keys of
 * the same names; AdvertisementInfo holds one in its advertisementChannelData.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Serializable because AdvertisementInfo is; otherwise Java serialization of an AdvertisementInfo
 * would fail with NotSerializableException on this field.
 */
public class AdvertisementChannel implements Serializable {

    @SerializedName("channel")
    private String channel;

    /**
     * The ids are boxed Longs, so a key absent from the JSON leaves null rather than 0; check
     * before unboxing.
     */
    @SerializedName("bookId")
    private Long bookId;

    @SerializedName("gameId")
    private Long gameId;

    @SerializedName("forumId")
    private Long forumId;

    @SerializedName("topicId")
    private Long topicId;

    /**
     * Unlike the other ids, roomId is text, as is roomType.
     */
    @SerializedName("roomId")
    private String roomId;

    @SerializedName("roomType")
    private String roomType;

    @SerializedName("articleId")
    private Long articleId;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Long getBookId() {
        return bookId;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public Long getGameId() {
        return gameId;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public Long getArticleId() {
        return articleId;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }
}
