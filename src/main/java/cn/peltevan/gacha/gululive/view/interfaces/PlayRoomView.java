/*
 * Combines room rank, chat, like-heart, gift, online count, player, join and follow callbacks.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

public interface PlayRoomView extends RoomRankView,ChatView, LikeHeartView, GiftView, OnLineCountView,PlayerView,JoinRoomView,FollowView {
}
