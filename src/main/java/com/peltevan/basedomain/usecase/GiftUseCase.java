/*
 * Sends a gift through GiftApiDataRepository and returns the server's SendGiftReqInfo as an
 * Observable. All four arguments are untyped Objects and are forwarded unchanged, so their types
 * and formats are decided by the repository.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.entity.SendGiftReqInfo;
import com.peltevan.basedomain.repository.GiftApiDataRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import javax.inject.Inject;

import rx.Observable;

public class GiftUseCase extends BaseUseCase<GiftApiDataRepository> {

    @Inject
    public GiftUseCase(GiftApiDataRepository dataRepository) {
        super(dataRepository);
    }

    /**
     * 赠送礼物
     */
    public Observable<SendGiftReqInfo> sendGift(Object channel,Object id, Object gift_num,Object isalpkclick){
        // No request is made until the returned Observable is subscribed to.
        return dataRepository.sendGift(channel,id,gift_num,isalpkclick);
    }

}
