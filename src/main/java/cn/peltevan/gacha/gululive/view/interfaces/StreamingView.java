package cn.peltevan.gacha.gululive.view.interfaces;

/**
 * 描述： 房间响应包括初次进入以及接收到新的房间消息  只有主持人响应该接口
 */

public interface StreamingView extends EndLiveView ,ChatView, JoinRoomView,OnLineCountView{
}
