/*
 * Two success and failure pairs, for the Reco room list and the Cate room list; both successes
 * deliver a CatedRooms.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.CatedRooms;

public interface EntertainmentListView extends MvpView{
    void onGetRecoRoomListSuccess(CatedRooms dataEntity);
    void onGetRecoRoomListFail(Throwable e);
    void onGetCateRoomListSuccess(CatedRooms dataEntity);
    void onGetCateRoomListFail(Throwable e);
}
