/*
 * Home screen callbacks: inherits the Me callbacks and LiveView, then adds paired success and
 * failure callbacks for the NewLiveFlow live list and the banner list.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.HomeFlow;
import com.peltevan.basedomain.entity.NewLiveFlow;

import java.util.List;

public interface NewHomeView extends MyHomeView, LiveView {


    void onGetLiveListSuccess(NewLiveFlow userKind);

    void onGetLiveListFail(Throwable throwable);

    void onGetBannerFail(Throwable throwable);

    void onGetBannerSuccess(List<HomeFlow.BannersBean> animeBeans);

}
