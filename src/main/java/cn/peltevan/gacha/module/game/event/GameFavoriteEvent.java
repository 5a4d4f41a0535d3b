/*
 * Event payload with a favorite flag set at construction; favoritedId and gameId keep their
 * defaults until assigned.
 */
package cn.peltevan.gacha.module.game.event;

public class GameFavoriteEvent {

    public boolean favorited;
    public String favoritedId;
    public long gameId;

    public GameFavoriteEvent(boolean favorited) {
        this.favorited = favorited;
    }
}
