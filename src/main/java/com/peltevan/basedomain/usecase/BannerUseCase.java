/*
 * Exposes the banner request as an RxJava Observable by passing straight through to the
 * A4PluDataRepository handed to BaseUseCase, with no caching or transformation added.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.entity.Banners;
import com.peltevan.basedomain.repository.A4PluDataRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import javax.inject.Inject;

import rx.Observable;

public class BannerUseCase extends BaseUseCase<A4PluDataRepository> {

    @Inject
    public BannerUseCase(A4PluDataRepository dataRepository) {
        super(dataRepository);
    }

    public Observable<Banners> getBanner(){
        return dataRepository.getBanner();
    }
}
