/*
 * Delivers the daily RoomRank result, or the failure that prevented loading it.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.RoomRank;

public interface RoomRankView extends MvpView {

    void onGetRoomRankDailySuccess(RoomRank roomRank);

    void onGetRoomRankDailyFail(Throwable throwable);
}
