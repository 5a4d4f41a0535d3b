/*
 * Holds no fields; an instance is distinguished only by its class.
 */
package cn.peltevan.gacha.gquan.event;

public class StopMediaPlayerEvent {
    public StopMediaPlayerEvent() {}
}
