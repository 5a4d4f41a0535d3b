package cn.peltevan.gacha.eventBusEvent;

import cn.peltevan.gacha.gululive.utils.NetReceiver;

/**
 * Event wrapping one NetReceiver.NetState value, stored as a public field at construction.
 */
public class NetStateChangEvent {

    public NetReceiver.NetState netState;

    public NetStateChangEvent(NetReceiver.NetState netState) {
        this.netState = netState;
    }
}
