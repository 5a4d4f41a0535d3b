/*
 * Gift use case over GiftDataRepository: it lists all gifts, lists the gift names available in one
 * room by live id, and sends a number of a named gift to a room. Each method returns the
 * repository's Observable as is, with no caching or transformation.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.entity.SendGiftResult;
import com.peltevan.basedomain.entity.SingleGift;
import com.peltevan.basedomain.repository.GiftDataRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GiftUserCase extends BaseUseCase<GiftDataRepository>{

    @Inject
    public GiftUserCase(GiftDataRepository dataRepository) {
        super(dataRepository);
    }

    public Observable<List<SingleGift>> getAllGift(){
        return dataRepository.getAllGift();
    }

    public Observable<List<String>> getSingleRoomGift(int liveId){
        return dataRepository.getSingleRoomGift(liveId);
    }

    /**
     * The gift is identified by name rather than id here, and giftNum is passed on without any
     * range check.
     */
    public Observable<SendGiftResult> sendGift(int liveid,String giftName,int giftNum){
        return dataRepository.sendGift(liveid,giftName,giftNum);
    }


}
