/*
 * Callbacks for the screen shown before going live: inherits EndLiveView and IUploadcover, then
 * adds result and failure pairs for the LiveType list and for starting a live, which yields a
 * LivingRoomInfo.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.LiveType;
import com.peltevan.basedomain.entity.LivingRoomInfo;

import java.util.List;

public interface PrepareStartLiveView extends EndLiveView, IUploadcover {

    void onGetLiveTypeListSuccess(List<LiveType> liveTypes);

    void onGetLiveTypeListFail(Throwable e);

    void onStartLiveSuccess(LivingRoomInfo ossTokenEntity);

    void onStartLiveFail(Throwable e);
}
