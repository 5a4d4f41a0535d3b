/*
 * Holds a review's comment and like counts as Gson reads them; both are primitives, so a missing
 * key leaves 0 rather than null.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GameReviewStats implements Serializable {

    @SerializedName("comments")
    private long comments;

    @SerializedName("likes")
    private int likes;

    public long getComments() {
        return comments;
    }

    public void setComments(long comments) {
        this.comments = comments;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }
}
