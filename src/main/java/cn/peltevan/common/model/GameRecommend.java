/*
 * Holds one recommendation block made of a type, a GameSpecial and a list of games, each filled by
 * Gson from the key in its annotation.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class GameRecommend implements Serializable {

    @SerializedName("special")
    private GameSpecial special;

    @SerializedName("games")
    private List<Game> games;

    @SerializedName("type")
    private GameRecommend.Type type;

    public GameSpecial getSpecial() {
        return special;
    }

    public void setSpecial(GameSpecial special) {
        this.special = special;
    }

    public List<Game> getGames() {
        return games;
    }

    public void setGames(List<Game> games) {
        this.games = games;
    }

    public GameRecommend.Type getType() {
        return type;
    }

    public void setType(GameRecommend.Type type) {
        this.type = type;
    }

    /**
     * Gson matches the JSON type string to these constant names exactly, lowercase and underscores
     * included; any other string leaves type null.
     */
    public static enum Type {
        banner, gz_share, gn_recommend, gulu_game, history_column, lasted_column, amway
    }
}
