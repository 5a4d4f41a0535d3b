/*
 * Asks the inherited LiveStreamPluRepository for a play address: getLivePlayUrl forwards
 * liveSourceType and returns the repository's Observable of String as is.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.LiveStreamPluRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import javax.inject.Inject;

import rx.Observable;

public class LiveStreamPluUserCase extends BaseUseCase<LiveStreamPluRepository> {

    @Inject
    public LiveStreamPluUserCase(LiveStreamPluRepository liveStreamPluRepository) {
        super(liveStreamPluRepository);
    }

    public Observable<String> getLivePlayUrl(int liveSourceType) {
        return dataRepository.getLivePlayUrl(liveSourceType);
    }
}
