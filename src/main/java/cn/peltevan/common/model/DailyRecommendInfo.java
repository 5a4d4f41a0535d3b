/*
 * Gson-mapped daily recommendation entry holding a topic, a game and a type. The type names which
 * kind of promotion the entry is, while the getters and setters only read and write the fields.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DailyRecommendInfo implements Serializable {

    @SerializedName("topic")
    private Topic topic;
    @SerializedName("game")
    private Game game;
    @SerializedName("type")
    private DailyRecommendType type;

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public DailyRecommendType getType() {
        return type;
    }

    public void setType(DailyRecommendType type) {
        this.type = type;
    }

    /**
     * banner: 活动推广
     * topic: 话题推广
     * game: 游戏推广
     */
    public enum DailyRecommendType {
        /**
         * Gson matches enum constants by name, so these names must equal the JSON values exactly.
         */
        banner, topic, game;
    }
}
