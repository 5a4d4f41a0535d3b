/*
 * Counters for a video's reads, plays, comments and favorites, each read from the JSON key of the
 * same name. They are primitive ints, so a missing key leaves 0 rather than null, and callers
 * never need a null check before doing arithmetic with them.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoVisit implements Serializable {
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
