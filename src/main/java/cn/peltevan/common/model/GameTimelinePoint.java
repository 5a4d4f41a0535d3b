/*
 * Pairs a release date with a game as one timeline entry. game has no setter, yet Gson still fills
 * it, because Gson writes fields directly by reflection.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;

public class GameTimelinePoint implements Serializable {

    @SerializedName("releaseDate")
    private Date releaseDate;

    @SerializedName("game")
    private Game game;

    public Date getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(Date releaseDate) {
        this.releaseDate = releaseDate;
    }

    public Game getGame() {
        return game;
    }
}
