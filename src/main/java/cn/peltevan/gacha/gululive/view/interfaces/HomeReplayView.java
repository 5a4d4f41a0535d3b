/*
 * Home replay list, delivered as one PlayBackBean, or the Throwable when loading fails.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.PlayBackBean;

public interface HomeReplayView extends MvpView{
    void onGetHomeReplayListSuccess(PlayBackBean playBackBean);
    void onGetHomeReplayListFail(Throwable e);
}
