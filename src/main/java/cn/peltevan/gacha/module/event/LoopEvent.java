/*
 * Holds a public int type and start flag, both set by the constructor.
 */
package cn.peltevan.gacha.module.event;

public class LoopEvent {

    public LoopEvent(int type, boolean start) {
        this.type = type;
        this.start = start;
    }

    public int type;

    public boolean start;
}
