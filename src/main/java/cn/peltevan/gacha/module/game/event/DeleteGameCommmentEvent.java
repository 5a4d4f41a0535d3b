/*
 * Event payload holding one comment id, which is given at construction.
 */
package cn.peltevan.gacha.module.game.event;

public class DeleteGameCommmentEvent {
    public String commentId;

    public DeleteGameCommmentEvent(String commentId) {
        this.commentId = commentId;
    }
}
