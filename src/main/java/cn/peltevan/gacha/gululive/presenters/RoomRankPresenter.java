/*
 * Loads a room's contribution ranking, daily or total, through RankUseCase and reports it to a
 * RoomRankView. Both methods share one pipeline: the use-case observable goes through
 * RxCommonTransformer and is consumed by a SimpleSafeSubscriber created with the current view. The
 * two requests share no state, so a caller can issue both, and their results arrive in whatever
 * order they complete.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.RoomRankView;

import com.peltevan.basedomain.entity.RoomRank;
import com.peltevan.basedomain.usecase.RankUseCase;

import javax.inject.Inject;

public class RoomRankPresenter extends BaseRxLifePresenter<RoomRankView> {

    RankUseCase rankUseCase;

    @Inject
    public RoomRankPresenter(PresenterProvide presenterProvide, RankUseCase rankUseCase) {
        super(presenterProvide);
        this.rankUseCase = rankUseCase;
    }

    /**
     * roomId, page and count are forwarded unchanged to the use case, with no checks here for zero
     * or negative values.
     */
    public void getRoomRank(int roomId, int page, int count) {
        rankUseCase.getRoomUserContributionDailyRank(roomId, page, count)
                .compose(new RxCommonTransformer<>())
                .subscribe(new SimpleSafeSubscriber<RoomRank>(getView()) {
                    @Override
                    public void onSafeNext(RoomRank object) {
                        getView().onGetRoomRankDailySuccess(object);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        getView().onGetRoomRankDailyFail(e);
                    }
                });

    }

    public void getTotalRank(int roomId, int page, int count) {
        // Only the use-case method differs from getRoomRank; the transformer and subscriber setup
        // are the same.
        rankUseCase.getRoomUserContributionTotalRank(roomId, page, count)
                .compose(new RxCommonTransformer<>())
                .subscribe(new SimpleSafeSubscriber<RoomRank>(getView()) {
                    @Override
                    public void onSafeNext(RoomRank object) {
                        getView().onGetRoomRankDailySuccess(object);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        getView().onGetRoomRankDailyFail(e);
                    }
                });
    }

}
