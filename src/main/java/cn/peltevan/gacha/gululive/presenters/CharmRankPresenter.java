/*
 * Presenter that fetches one page of the charm ranking through RankUseCase and hands the list or
 * the error to a CharmRankView. The request is composed with the shared RxCommonTransformer and
 * passed to retryWhen with a RetryWithDelay. Results are delivered through a SimpleSafeSubscriber
 * bound to the view.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.rx.RetryWithDelay;
import cn.peltevan.gacha.gululive.view.interfaces.CharmRankView;

import com.peltevan.basedomain.entity.CharmRank;
import com.peltevan.basedomain.usecase.RankUseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class CharmRankPresenter extends BaseRxLifePresenter<CharmRankView> {
    RankUseCase rankUseCase;


    @Inject
    public CharmRankPresenter(PresenterProvide presenterProvide, RankUseCase rankUseCase) {
        super(presenterProvide);
        this.rankUseCase = rankUseCase;
    }


    public void getCharmRank(final int pageIndex, final int pageSize){

        Observable<List<CharmRank>> observable = rankUseCase.getCharmRank(pageIndex, pageSize);

        // retryWhen sits after compose, so each retry resubscribes the whole composed chain and
        // re-runs the use case request for the same pageIndex and pageSize.
        observable.compose(new RxCommonTransformer<List<CharmRank>>())
                .retryWhen(new RetryWithDelay(3, 1000))
                .subscribe(new SimpleSafeSubscriber<List<CharmRank>>(getView()) {
                    @Override
                    public void onSafeNext(List<CharmRank> charmRanks) {

                        CharmRankView charmRankView = CharmRankPresenter.this.getView();
                        // The view may be gone by the time a result or error arrives, so both
                        // callbacks check for null before calling it.
                        if(charmRankView != null){
                            charmRankView.onGetCharmRankSuccess(charmRanks);
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        CharmRankView charmRankView = CharmRankPresenter.this.getView();
                        if(charmRankView != null){
                            charmRankView.onGetCharmRankFail(e);
                        }
                    }
                });
    }
}
