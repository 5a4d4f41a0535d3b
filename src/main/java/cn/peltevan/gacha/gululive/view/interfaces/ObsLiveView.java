/*
 * Combines chat, gift, room join, player, follow and online-count callbacks into one view.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

public interface ObsLiveView extends ChatView, GiftView, JoinRoomView, PlayerView, FollowView, OnLineCountView {
}
