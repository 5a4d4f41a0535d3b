/*
 * Records one thumbs-up on a game review: who gave it, when, and its own id, each read by Gson
 * from the key in its annotation. All three fields are object types, so any of them may be null
 * when the JSON lacks its key.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;

public class GameReviewThumbup implements Serializable {

    @SerializedName("user")
    private User user;

    @SerializedName("createdAt")
    private Date createdAt;

    @SerializedName("gameReviewThumbupId")
    private Long gameReviewThumbupId;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Long getGameReviewThumbupId() {
        return gameReviewThumbupId;
    }

    public void setGameReviewThumbupId(Long gameReviewThumbupId) {
        this.gameReviewThumbupId = gameReviewThumbupId;
    }
}
