/*
 * Receives a HomeFlow on success, or a Throwable when the home flow request fails.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.HomeFlow;

public interface HomeView extends MvpView {
    void onGetHomeFlowSuccess(HomeFlow vm);
    void onGetHomeFlowFail(Throwable e);
}
