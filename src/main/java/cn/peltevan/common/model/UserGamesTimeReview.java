/*
 * Holds one review that Gson reads from JSON: a rating, its text and an id, each field matched to
 * the key named in its SerializedName annotation.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class UserGamesTimeReview implements Serializable {

    @SerializedName("rating")
    private float rating;

    @SerializedName("content")
    private String content;

    /**
     * Long rather than long, so a review whose JSON has no id keeps null here, while a missing
     * rating stays 0.
     */
    @SerializedName("id")
    private Long id;

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
