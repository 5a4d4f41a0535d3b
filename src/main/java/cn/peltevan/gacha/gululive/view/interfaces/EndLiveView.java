/*
 * Result of ending a live session: an EndLiveBean, or the Throwable on failure.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.EndLiveBean;

public interface EndLiveView extends MvpView{
    void onEndLiveSuccess(EndLiveBean endLiveBean);
    void onEndLiveFail(Throwable e);
}
