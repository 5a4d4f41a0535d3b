/*
 * Holds per-game counters for hits, downloads, comments, articles, preregistrations, favorites,
 * followers and topics. They are long values that default to 0 when a key is missing. A rating map
 * and a nested GameRank sit beside them. Only some counters have setters; favorites, followers,
 * topics and rating can only be read here.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class GameStats implements Serializable {

    @SerializedName("hits")
    private long hits;

    @SerializedName("downloads")
    private long downloads;

    @SerializedName("comments")
    private long comments;

    @SerializedName("articles")
    private long articles;

    @SerializedName("preregisters")
    private long preregisters;

    /**
     * Rating counts keyed by string. The map is returned as stored, so a caller's changes show up
     * here, and it is null when the JSON has no "rating" key.
     */
    @SerializedName("rating")
    private Map<String,Integer> rating;

    /**
     * Null when the JSON has no "rank" key, so getRank callers must check before reading max or
     * avg.
     */
    @SerializedName("rank")
    private GameRank rank;

    @SerializedName("favorites")
    private long favorites;

    @SerializedName("followers")
    private long followers;

    @SerializedName("topics")
    private long topics;

    public long getHits() {
        return hits;
    }

    public void setHits(long hits) {
        this.hits = hits;
    }

    public long getDownloads() {
        return downloads;
    }

    public void setDownloads(long downloads) {
        this.downloads = downloads;
    }

    public long getComments() {
        return comments;
    }

    public void setComments(long comments) {
        this.comments = comments;
    }

    public long getArticles() {
        return articles;
    }

    public void setArticles(long articles) {
        this.articles = articles;
    }

    public long getPreregisters() {
        return preregisters;
    }

    public void setPreregisters(long preregisters) {
        this.preregisters = preregisters;
    }

    public Map<String, Integer> getRating() {
        return rating;
    }

    public GameRank getRank() {
        return rank;
    }

    public void setRank(GameRank rank) {
        this.rank = rank;
    }

    public long getFavorites() {
        return favorites;
    }

    public long getFollowers() {
        return followers;
    }

    public long getTopics() {
        return topics;
    }
}
