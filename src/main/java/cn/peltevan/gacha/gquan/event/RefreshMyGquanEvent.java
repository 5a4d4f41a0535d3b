/*
 * Carries no data; only its type tells receivers what it means.
 */
package cn.peltevan.gacha.gquan.event;

/**
 * 通知刷新我的圈子
 */

public class RefreshMyGquanEvent {
    public RefreshMyGquanEvent() {
    }

}
