/*
 * Gson-mapped counters for a comment: hits, replies and likes, each staying 0 when the key is
 * absent from the JSON. GameComment.getDisplayReplyCount formats the replies count for display,
 * and the setters let the client update the counters locally.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameCommentStats implements Serializable {
    @SerializedName("hits")
    private long hits;
    @SerializedName("replies")
    private long replies;
    @SerializedName("likes")
    private long likes;

    public long getHits() {
        return hits;
    }

    public void setHits(long hits) {
        this.hits = hits;
    }

    public long getReplies() {
        return replies;
    }

    public void setReplies(long replies) {
        this.replies = replies;
    }

    public long getLikes() {
        return likes;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

}
