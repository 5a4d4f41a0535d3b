/*
 * Groups one Game with a list of GameReview entries read under "game" and "reviews". The list is
 * held and returned as the same instance, and either field may be null.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class RecommendGameInfo implements Serializable {

    @SerializedName("game")
    private Game game;

    @SerializedName("reviews")
    private List<GameReview> reviews;

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public List<GameReview> getReviews() {
        return reviews;
    }

    public void setReviews(List<GameReview> reviews) {
        this.reviews = reviews;
    }
}
