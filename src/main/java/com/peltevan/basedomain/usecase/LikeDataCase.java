/*
 * Wraps LikeDataRepository for one call, sendAdmire, which forwards the room id and count
 * unchanged and returns the repository's Observable of String.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.LikeDataRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import javax.inject.Inject;

import rx.Observable;

/**
 * 赠送点赞
 */
public class LikeDataCase extends BaseUseCase<LikeDataRepository>{

    @Inject
    public LikeDataCase(LikeDataRepository likeDataRepository) {
        super(likeDataRepository);
    }

    public Observable<String> sendAdmire(int roomId, int count) {
        return dataRepository.sendAdmire(roomId, count);
    }
}
