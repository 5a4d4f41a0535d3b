/*
 * Delivers a FanList from the follow-list request, or its failure.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.FanList;

public interface SubscribedUserView extends MvpView{
    void onGetFollowListSuccess(FanList data);

    void onGetFollowListFail(Throwable e);
}
