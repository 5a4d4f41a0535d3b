/*
 * Fan-list result: a FanList on success, or the Throwable on failure.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.FanList;

public interface FollowerView extends MvpView {
    void onGetFanListSuccess(FanList fanList);
    void onGetFanListFail(Throwable e);
}
