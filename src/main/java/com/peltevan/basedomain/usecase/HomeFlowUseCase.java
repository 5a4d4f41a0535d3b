/*
 * Gives home-page callers one entry point to HomeLiveRepository. Each method passes its arguments
 * unchanged to the inherited dataRepository and returns that repository's RxJava Observable
 * untouched. No caching, filtering or thread switching is added here.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.entity.HomeFlow;
import com.peltevan.basedomain.entity.LiveRoom;
import com.peltevan.basedomain.entity.NewLiveFlow;
import com.peltevan.basedomain.repository.HomeLiveRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class HomeFlowUseCase extends BaseUseCase<HomeLiveRepository> {
    @Inject
    public HomeFlowUseCase(HomeLiveRepository homeLiveRepository) {
        super(homeLiveRepository);
    }

    public Observable<HomeFlow> getHomeFlow() {
        return dataRepository.getHomeFlow();
    }

    /**
     * exceptRoomIds goes through as a single String, with no parsing or checks at this level.
     */
    public Observable<List<LiveRoom>> getRandomRoomByCategory(int cateId, String exceptRoomIds) {
        return dataRepository.getRandomRoomByCategory(cateId, exceptRoomIds);
    }

    public Observable<List<HomeFlow.BannersBean>> getBanners(int type, int channel) {
        return dataRepository.getBanners(type, channel);
    }
    public Observable<NewLiveFlow> getNewHomeLiveFlow(int orderType, int pageSize) {
        return dataRepository.getNewHomeLiveFlow(orderType, pageSize);
    }

}
