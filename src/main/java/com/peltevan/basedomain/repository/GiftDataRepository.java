package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.entity.SendGiftResult;
import com.peltevan.basedomain.entity.SingleGift;

import java.util.List;

import rx.Observable;

/**
 * interface
 */


public interface GiftDataRepository extends DataRepository {


    /**
     * 用于获取该房间可送礼物
     * @param roomId
     * @return
     */
    Observable<List<String>> getSingleRoomGift(int roomId);

    /**
     * 获得礼物列表
     * @return
     */
    Observable<List<SingleGift>> getAllGift();

    /**
     * 送礼物
     * @param giftName
     * @param targetId
     * @param giftNumber
     */
    Observable<SendGiftResult> sendGift(int giftNumber, String giftName, int targetId);
}
