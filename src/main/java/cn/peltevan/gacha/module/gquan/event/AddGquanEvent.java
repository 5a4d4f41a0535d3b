/*
 * Data-free event that AddFollowHolder posts when a logged-in user taps add.
 */
package cn.peltevan.gacha.module.gquan.event;

public class AddGquanEvent {
    public AddGquanEvent(){

    }
}
