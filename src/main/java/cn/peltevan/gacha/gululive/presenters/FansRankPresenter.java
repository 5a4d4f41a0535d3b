/*
 * Fetches one page of the fan ranking through RankUseCase and reports the list, or the error, to a
 * FansRankView.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.FansRankView;

import com.peltevan.basedomain.entity.FansRankUser;
import com.peltevan.basedomain.usecase.RankUseCase;

import java.util.List;

import javax.inject.Inject;

public class FansRankPresenter extends BaseRxLifePresenter<FansRankView>{
    RankUseCase rankUseCase;

    @Inject
    public FansRankPresenter(PresenterProvide presenterProvide, RankUseCase rankUseCase ){
        super(presenterProvide);
        this.rankUseCase = rankUseCase;
    }

    /**
     * pageIndex and pageSize go unchanged to getUserFansRank, and whatever list the use case emits
     * is passed on as is. Each call starts a new subscription.
     */
    public void getFansRank(int pageIndex,int pageSize){
        rankUseCase.getUserFansRank(pageIndex,pageSize)
                .compose(new RxCommonTransformer<List<FansRankUser>>())
                .subscribe(new SimpleSafeSubscriber<List<FansRankUser>>(getView()) {
                    @Override
                    public void onSafeNext(List<FansRankUser> object) {
                        // The view is fetched again at callback time and checked for null, because
                        // the screen may have detached while the request was running; in that case
                        // the result is dropped.
                        FansRankView fansRankView = getView();
                        if (fansRankView != null){
                            fansRankView.onGetFansRankSuccess(object);
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        FansRankView fansRankView = getView();
                        if (fansRankView != null){
                            fansRankView.onGetFansRankFaik(e);
                        }
                    }
                });
    }

}
