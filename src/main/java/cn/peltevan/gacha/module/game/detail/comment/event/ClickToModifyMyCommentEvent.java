/*
 * An event with no fields; its type alone is the signal.
 */
package cn.peltevan.gacha.module.game.detail.comment.event;

public class ClickToModifyMyCommentEvent {

    public ClickToModifyMyCommentEvent() {
    }
}
