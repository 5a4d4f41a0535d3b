/*
 * Fetches a room's online count by forwarding the room id to RoomApiCdnRepository and returning
 * its Observable as is.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.entity.OnlineCountInfo;
import com.peltevan.basedomain.repository.RoomApiCdnRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import javax.inject.Inject;

import rx.Observable;

public class RoomApiCdnCase extends BaseUseCase<RoomApiCdnRepository> {
    @Inject
    public RoomApiCdnCase(RoomApiCdnRepository dataRepository) {
        super(dataRepository);
    }

    /**
     * The use-case name getOnlineCount maps to the repository method getRoomOnLine.
     */
    public Observable<OnlineCountInfo> getOnlineCount(int roomId) {
        return dataRepository.getRoomOnLine(roomId);
    }

}
