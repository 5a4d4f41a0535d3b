/*
 * Carries no data; its type alone is the signal to subscribers.
 */
package cn.peltevan.gacha.module.gquan.event;

/**
 * 刷新圈子界面数据
 */
public class RefreshEvent {
    public RefreshEvent() {
    }

}
