/*
 * Contract for moving between rooms. Implementers take a room list and a current RoomData, expose
 * the top and bottom neighbours, and reorder when either is taken. Preview covers load for the
 * current room and list, with completion reported to an OnLoadImageFinishedListener or an RxJava
 * Func2 receiving top and bottom. release ends use.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.RoomData;
import com.peltevan.basedomain.entity.RoomIdList;

import java.util.List;

import rx.functions.Func2;

public interface ISlide {
    RoomData getTop();

    RoomData getBottom();

    void setRoomDataList(RoomIdList roomIdsList);

    void setCurrentRoomData(RoomData roomData);

    List<RoomData> extraPreviewRoomData(RoomData roomData, RoomIdList roomIdsList);

    void getTopAndReorder();

    void getBottomAndReorder();

    void loadPreviewCover(RoomData current,RoomIdList roomIdList);

    void release();

    void setLoadPreviewListener(OnLoadImageFinishedListener loadPreviewListener);

    /**
     * Overload of the listener setter that takes an RxJava Func2 in place of
     * OnLoadImageFinishedListener; both receive the top and bottom RoomData.
     */
    void setLoadPreviewListener(Func2<RoomData,RoomData,Void> listener);

    interface OnLoadImageFinishedListener {
        void onLoadFinished(RoomData top, RoomData bottom);
    }
}
