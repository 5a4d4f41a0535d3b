/*
 * Serves live-streaming actions (ending a live, joining a room, reading online counts and room
 * diamond totals) by implementing StreamingRepository itself and forwarding those calls to the
 * wrapped repository. Because it implements the same interface, it can stand wherever a
 * StreamingRepository is expected. The four Observable methods pass their arguments through in
 * order and return the repository's Observables unchanged.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.entity.EndLiveBean;
import com.peltevan.basedomain.entity.GetRoomGDiamondsResult;
import com.peltevan.basedomain.entity.JoinInRoom;
import com.peltevan.basedomain.entity.OnlineCountInfo;
import com.peltevan.basedomain.repository.StreamingRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import javax.inject.Inject;

import rx.Observable;

public class StreamingUseCase extends BaseUseCase<StreamingRepository> implements StreamingRepository {
    @Inject
    public StreamingUseCase(StreamingRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public DataCache getCache() {
        return null;
    }

    @Override
    public AccountCache getAccountCache() {
        return null;
    }

    @Override
    public Observable<EndLiveBean> endLive(int isSave, int maxOnlineCount, int liveSourceType, int reason, String reasonDesp) {
        return dataRepository.endLive(isSave, maxOnlineCount, liveSourceType, reason, reasonDesp);
    }

    @Override
    public Observable<JoinInRoom> joinInRoom(int roomId) {
        return dataRepository.joinInRoom(roomId);
    }

    @Override
    public Observable<OnlineCountInfo> getOnlineCount(int roomId) {
        return dataRepository.getOnlineCount(roomId);
    }

    @Override
    public Observable<GetRoomGDiamondsResult> getRoomDiamondsResult(int roomId) {
        return dataRepository.getRoomDiamondsResult(roomId);
    }
}
