/*
 * Delivers the richest-rank list of ContributionRankUser entries, or the failure that prevented
 * loading it.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.ContributionRankUser;

import java.util.List;

public interface RichestRankView extends MvpView {

    void onGetRichestRankSuccess(List<ContributionRankUser> list);

    void onGetRichestRankFail(Throwable e);
}
