/*
 * Two request pairs: child categories for a parent id, delivered as a list of LiveCate, and room
 * creation, delivered as a CreateRoomResult. Each failure passes the Throwable.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.CreateRoomResult;
import com.peltevan.basedomain.entity.LiveCate;

import java.util.List;

public interface LiveView extends MvpView {
    void onGetLiveCateByParentIdSuccess(List<LiveCate> liveCateByParentIdList);
    void onGetLiveCateByParentIdFail(Throwable throwable);
    void onCreateRoomSuccess(CreateRoomResult createRoomResult);
    void onCreateRoomFail(Throwable throwable);
}
