/*
 * Event with no fields; its arrival alone is the signal.
 */
package cn.peltevan.gacha.network.event;

public class LikedEvent {
    public LikedEvent() {

    }
}
