/*
 * Receives a RoomIdList from the room-list request, or a Throwable when it fails.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.RoomIdList;

public interface LivePlayView extends MvpView{
    void onGetRoomListSuccess(RoomIdList roomIdsList);
    void onGetRoomListFail(Throwable throwable);
}
