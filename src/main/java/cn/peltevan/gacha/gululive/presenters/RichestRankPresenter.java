/*
 * Requests one page of the richest-user ranking through RankUseCase and reports the list or the
 * error to the attached RichestRankView. The request goes through the shared RxCommonTransformer
 * into a SimpleSafeSubscriber built with the current view. That subscriber's onSafeNext and
 * onSafeError hooks call back into the view.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.RichestRankView;

import com.peltevan.basedomain.entity.ContributionRankUser;
import com.peltevan.basedomain.usecase.RankUseCase;

import java.util.List;

import javax.inject.Inject;

public class RichestRankPresenter extends BaseRxLifePresenter<RichestRankView> {

    RankUseCase rankUseCase;

    @Inject
    public RichestRankPresenter(PresenterProvide presenterProvide, RankUseCase rankUseCase) {
        super(presenterProvide);
        this.rankUseCase = rankUseCase;
    }

    /**
     * page and count are passed through unchanged, with no range checks here, so the use case
     * decides what happens on zero or negative values.
     */
    public void getRichestRank(int page, int count) {
        rankUseCase.getRichestRank(page, count)
                .compose(new RxCommonTransformer<>())
                .subscribe(new SimpleSafeSubscriber<List<ContributionRankUser>>(getView()) {
                    @Override
                    public void onSafeNext(List<ContributionRankUser> object) {
                        getView().onGetRichestRankSuccess(object);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        getView().onGetRichestRankFail(e);
                    }
                });

    }
}
