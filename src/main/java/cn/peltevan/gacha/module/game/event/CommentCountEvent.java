/*
 * Event payload with a comment count and an addOne flag that defaults to false.
 */
package cn.peltevan.gacha.module.game.event;

public class CommentCountEvent {

    public int count;
    public boolean addOne = false;

}
