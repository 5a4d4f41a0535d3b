/*
 * Room-list use case that itself implements EntertainmentRepository, so it can be passed wherever
 * that interface is expected. Both room-list methods delegate to the wrapped repository with the
 * same channel, page index and page size. The two cache accessors return null and do not reach the
 * wrapped repository's caches.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.entity.CatedRooms;
import com.peltevan.basedomain.repository.EntertainmentRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import javax.inject.Inject;

import rx.Observable;

public class EntertainmentUsecase extends BaseUseCase<EntertainmentRepository> implements EntertainmentRepository{
    @Inject
    public EntertainmentUsecase(EntertainmentRepository dataRepository) {
        super(dataRepository);
    }

    /**
     * Paging arguments are forwarded as given; this layer does no bounds checking or page
     * arithmetic.
     */
    @Override
    public Observable<CatedRooms> getLiveRoomListById(int channel,int pageIndex,int pageSize) {
        return dataRepository.getLiveRoomListById(channel,pageIndex,pageSize);
    }

    @Override
    public Observable<CatedRooms> getRecoLiveRoomList(int channel,int pageIndex,int pageSize) {
        return dataRepository.getRecoLiveRoomList(channel,pageIndex,pageSize);
    }

    @Override
    public DataCache getCache() {
        return null;
    }

    @Override
    public AccountCache getAccountCache() {
        return null;
    }
}
