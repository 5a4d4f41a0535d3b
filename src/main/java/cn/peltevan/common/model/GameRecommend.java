package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class GameRecommend implements Serializable {

    @SerializedName("special")
    private String special;

    @SerializedName("games")
    private List<Game> games;

    @SerializedName("type")
    private GameRecommend.Type type;

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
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

    public static enum Type {
        
    }
}
