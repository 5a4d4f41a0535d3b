/*
 * Plain event holder carrying one public, mutable path string.
 */
package cn.peltevan.gacha.module.self.taskcenter.event;

public class TurnPageEvent {

    public String path;

    public TurnPageEvent(String path) {
        this.path = path;
    }
}
