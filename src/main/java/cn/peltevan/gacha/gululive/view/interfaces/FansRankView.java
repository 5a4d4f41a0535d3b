/*
 * Fans-rank result as a list of FansRankUser; failures come through onGetFansRankFaik.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.FansRankUser;

import java.util.List;

public interface FansRankView extends MvpView {
    void onGetFansRankSuccess(List<FansRankUser> list);
    void onGetFansRankFaik(Throwable e);
}
