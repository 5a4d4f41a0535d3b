/*
 * Serves a play room from PlayRoomDataRepository: the room id list for a category, a play URL for
 * a source type and key code, and whether a source is live. Each call forwards its arguments and
 * returns the repository's Observable untouched.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.entity.LivingStatus;
import com.peltevan.basedomain.entity.PlayUrl;
import com.peltevan.basedomain.entity.RoomIdList;
import com.peltevan.basedomain.repository.PlayRoomDataRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import javax.inject.Inject;

import rx.Observable;

public class PlayRoomUserCase extends BaseUseCase<PlayRoomDataRepository> {


    @Inject
    public PlayRoomUserCase(PlayRoomDataRepository playRoomDataRepository) {
        super(playRoomDataRepository);
    }

    public Observable<RoomIdList> getRoomIdList(int cataId) {
        return dataRepository.getRoomIdList(cataId);
    }

    public Observable<PlayUrl> getPlayUrl(int liveSourceType, String keyCode) {
        return dataRepository.getPlayUrl(liveSourceType,keyCode);
    }

    /**
     * The method is named getIsLiving, but it forwards to the repository's getLiveStatus.
     */
    public Observable<LivingStatus> getIsLiving(int liveSourceType) {
        return dataRepository.getLiveStatus(liveSourceType);
    }
}
