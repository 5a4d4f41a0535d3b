/*
 * Adds join-room result callbacks to the user-info callbacks inherited from IUerInfoView.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.JoinInRoom;

public interface JoinRoomView extends IUerInfoView{
    void onJoinInRoomSuccess(JoinInRoom joinInRoom);
    void onJoinInRoomFail(Throwable e);
}
