/*
 * Charm-rank results: a list of CharmRank on success, or the Throwable on failure.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.CharmRank;

import java.util.List;

public interface CharmRankView extends MvpView{
    void onGetCharmRankSuccess(List<CharmRank> charmRankList);
    void onGetCharmRankFail(Throwable e);
}
