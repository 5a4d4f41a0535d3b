/*
 * Holds four int counters (reads, plays, comments and favorites) that Gson fills by the
 * @SerializedName keys, which match the field names. Gson builds it through the implicit
 * no-argument constructor, so any key missing from the JSON leaves its counter at 0. Implementing
 * Serializable lets instances pass through Java serialization.
 */
package cn.peltevan.gacha.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoVisit implements Serializable{
    @SerializedName("reads")
    private int reads;
    @SerializedName("plays")
    private int plays;
    @SerializedName("comments")
    private int comments;
    @SerializedName("favorites")
    private int favorites;

    public int getReads() {
        return reads;
    }

    public void setReads(int reads) {
        this.reads = reads;
    }

    public int getPlays() {
        return plays;
    }

    public void setPlays(int plays) {
        this.plays = plays;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getFavorites() {
        return favorites;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }
}
