/*
 * Event payload with a game id set at construction and a success flag that starts false.
 */
package cn.peltevan.gacha.module.game.event;

public class GamePreEvent {

    public GamePreEvent(long gameId) {
        this.gameId = gameId;
    }

    public long gameId;

    public boolean success;
}
