/*
 * Gson-mapped saved-item record holding a topic id, article id and game id, a game timeline id
 * string, and a position. The long ids default to 0 and the timeline id to null when their keys
 * are absent.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Collect implements Serializable {

    @SerializedName("topicId")
    private long topicId;

    /**
     * The JSON key "gametimelineId" differs in case from the field name, so the annotation is what
     * makes this field map.
     */
    @SerializedName("gametimelineId")
    private String gameTimeLineId;

    @SerializedName("articleId")
    private long articleId;

    @SerializedName("gameId")
    private long gameId;

    @SerializedName("position")
    private int position;



    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getGameTimeLineId() {
        return gameTimeLineId;
    }

    public void setGameTimeLineId(String gametimelineId) {
        this.gameTimeLineId = gametimelineId;
    }
}
