/*
 * Two success callbacks take LiveUserInfo, one for Me and one general, but both share a single
 * failure callback.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.LiveUserInfo;

public interface IUerInfoView extends MvpView {
    void onGetMeUserInfoSuccess(LiveUserInfo liveUserInfo);

    void onGetUserInfoSuccess(LiveUserInfo liveUserInfo);

    void onGetUserInfoFail(Throwable throwable);
}
