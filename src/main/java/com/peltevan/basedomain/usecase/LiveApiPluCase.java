/*
 * Forwards getSuiPaiRoomInfo(sourceType) to the inherited LiveApiPluDataRepository and returns its
 * Observable of LivingRoomInfo without change.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.entity.LivingRoomInfo;
import com.peltevan.basedomain.repository.LiveApiPluDataRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import javax.inject.Inject;

import rx.Observable;

public class LiveApiPluCase extends BaseUseCase<LiveApiPluDataRepository>{
    @Inject
    public LiveApiPluCase(LiveApiPluDataRepository liveApiPluDataRepository) {
        super(liveApiPluDataRepository);
    }

    public Observable<LivingRoomInfo> getSuiPaiRoomInfo(int sourceType) {
        return dataRepository.getSuiPaiRoomInfo(sourceType);
    }

}
