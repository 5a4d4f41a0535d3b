/*
 * Event payload holding a page index, which is given at construction.
 */
package cn.peltevan.gacha.module.game.event;

public class GameDetailPageSelectEvent {

    public int index;

    public GameDetailPageSelectEvent(int index) {
        this.index = index;
    }
}
