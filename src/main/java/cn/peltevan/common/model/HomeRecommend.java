/*
 * One home feed entry tagged by a HomeType, with a slot for a topic and a slot for a game. Nothing
 * here enforces which slot is filled for each type.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeRecommend implements Serializable{

    @SerializedName("type")
    private HomeType type;
    @SerializedName("topic")
    private Topic topic;
    /**
     * The single Game field is read from the "games" key, so with plain Gson binding that key must
     * hold one object, not an array.
     */
    @SerializedName("games")
    private Game game;

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topics) {
        this.topic = topics;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game games) {
        this.game = games;
    }

    public HomeType getType() {
        return type;
    }

    public void setType(HomeType type) {
        this.type = type;
    }

    /**
     * Gson matches these constant names against the "type" string; a string that matches no
     * constant leaves type null.
     */
    public static enum HomeType {
        normal_topic, recommend_topic, recommend_game;
    }

}
