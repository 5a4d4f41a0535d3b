/*
 * Reads ranking lists through the same LiveRepository type that LiveUseCase uses. It covers fans,
 * richest contributors, charm, and per-room contribution ranks both daily and overall. Each method
 * passes its paging values, and for room ranks the room id, straight to the inherited
 * dataRepository. It returns the repository's Observable without change.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.entity.CharmRank;
import com.peltevan.basedomain.entity.ContributionRankUser;
import com.peltevan.basedomain.entity.FansRankUser;
import com.peltevan.basedomain.entity.RoomRank;
import com.peltevan.basedomain.repository.LiveRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class RankUseCase extends BaseUseCase<LiveRepository>{


    @Inject
    public RankUseCase(LiveRepository liveRepository) {
        super(liveRepository);
    }

    public Observable<List<FansRankUser>> getUserFansRank(int page, int pagesize) {
        return dataRepository.getUserFansRank(page,pagesize);
    }

    public Observable<List<ContributionRankUser>> getRichestRank(int page, int pagesize) {
        return dataRepository.getRichestRank(page,pagesize);
    }

    /**
     * Daily and total room ranks take identical arguments and differ only in which repository
     * method is called; the room id comes last here and in the forwarded call.
     */
    public Observable<RoomRank> getRoomUserContributionDailyRank(int page, int pagesize, int roomid) {
        return dataRepository.getRoomUserContributionDailyRank(page,pagesize,roomid);
    }

    public Observable<RoomRank> getRoomUserContributionTotalRank(int page, int pagesize, int roomid) {
        return dataRepository.getRoomUserContributionTotalRank(page,pagesize,roomid);
    }

    public Observable<List<CharmRank>> getCharmRank(int page, int pagesize) {
        return dataRepository.getCharmRank(page,pagesize);
    }
}
