/*
 * Wraps one public, mutable String set by the constructor; null allowed.
 */
package cn.peltevan.gacha.gquan.event;

public class TucaoGameEvent {
    //限时兑换奖品通知
    public String prizeMessage;

    public TucaoGameEvent(String prizeMessage) {
        this.prizeMessage = prizeMessage;
    }
}
