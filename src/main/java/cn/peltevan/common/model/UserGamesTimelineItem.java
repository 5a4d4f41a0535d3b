/*
 * One entry in a user's game timeline, holding a game, a review, a time and a numeric play status,
 * each read from its JSON key. The status has no setter here, and getStatusString turns it into a
 * Chinese label using the STATUS_* constants plus an extra code 0.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class UserGamesTimelineItem implements Serializable {

    public static final int STATUS_WANT_PLAY = 1;
    public static final int STATUS_PLAYING = 2;
    public static final int STATUS_PLAYED = 3;


    @SerializedName("id")
    String id;
    @SerializedName("status")
    int status;
    @SerializedName("comment")
    UserGamesTimeReview comment;
    @SerializedName("game")
    Game game;
    @SerializedName("datetime")
    Date datetime;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public UserGamesTimeReview getComment() {
        return comment;
    }

    public void setComment(UserGamesTimeReview comment) {
        this.comment = comment;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }


    public Date getDatetime() {
        return datetime;
    }

    public void setDatetime(Date datetime) {
        this.datetime = datetime;
    }


    /**
     * Code 0 maps to 下载 even though no constant names it, and 1 to 3 map through the STATUS_*
     * constants. Any other code, for example 5, leaves the empty string.
     */
    public String getStatusString() {
        String statusString = "";
        switch (status) {
            case 0:
                statusString = "下载";
                break;
            case STATUS_WANT_PLAY:
                statusString = "想玩";
                break;
            case STATUS_PLAYING:
                statusString = "在玩";
                break;
            case STATUS_PLAYED:
                statusString = "玩过";
                break;
        }
        return statusString;
    }
}
