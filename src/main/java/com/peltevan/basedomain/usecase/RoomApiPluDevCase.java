/*
 * Loads a room's rank list by passing the room id to RoomApiPluDevRepository and handing back its
 * Observable of RankInfo entries without change.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.entity.RankInfo;
import com.peltevan.basedomain.repository.RoomApiPluDevRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;

public class RoomApiPluDevCase extends BaseUseCase<RoomApiPluDevRepository> {
    @Inject
    public RoomApiPluDevCase(RoomApiPluDevRepository dataRepository) {
        super(dataRepository);
    }

    /**
     * The result is typed as ArrayList rather than List, matching the repository signature.
     */
    public Observable<ArrayList<RankInfo>> getRankList(int roomId) {
        return dataRepository.getRankList(roomId);
    }

}
