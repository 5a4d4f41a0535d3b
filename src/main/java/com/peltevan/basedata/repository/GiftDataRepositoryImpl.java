/*
 * Fetches gift data over the network and decodes the JSON strings with the inherited gson.
 * getAllGift discards empty responses and decodes the rest into a list of SingleGift. As a side
 * step it stores a name-keyed GiftMap in the data cache before subscribers see the list. The
 * room-gift and send-gift calls only decode their responses, into a list of strings for a room and
 * into a SendGiftResult for a send.
 */
package com.peltevan.basedata.repository;

import android.text.TextUtils;

import cn.peltevan.common.util.LogUtil;

import com.google.gson.reflect.TypeToken;
import com.peltevan.basedata.entity.mapper.EntityMapper;
import com.peltevan.basedata.net.api.RetrofitHelper;
import com.peltevan.basedata.net.api.service.GiftApi;
import com.peltevan.basedata.net.interceptor.LoginStatusInterceptor;
import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.entity.GiftMap;
import com.peltevan.basedomain.entity.McHashMap;
import com.peltevan.basedomain.entity.SendGiftResult;
import com.peltevan.basedomain.entity.SingleGift;
import com.peltevan.basedomain.repository.GiftDataRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class GiftDataRepositoryImpl extends DataRepositoryImpl implements GiftDataRepository {

    @Inject
    public GiftDataRepositoryImpl(RetrofitHelper retrofitHelper, EntityMapper entityMapper, DataCache aCache, AccountCache accountCache, LoginStatusInterceptor loginStatusInterceptor) {
        super(retrofitHelper, entityMapper, aCache, accountCache, loginStatusInterceptor);
    }


    @Override
    public Observable<List<SingleGift>> getAllGift() {
        GiftApi giftApi = retrofitHelper.createService(GiftApi.class);

        return giftApi.getAllGift().filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                // TextUtils.isEmpty is true for null or zero-length strings, so such a response is
                // dropped here and emits no list downstream.
                return !TextUtils.isEmpty(s);
            }
        }).map(new Func1<String, List<SingleGift>>() {
            @Override
            public List<SingleGift> call(String s) {
                LogUtil.d("----getAllGift string is " + s);
                // The anonymous TypeToken subclass keeps the generic element type, which a plain
                // List.class would lose, so Gson builds SingleGift objects instead of generic
                // maps.
                return gson.fromJson(s, new TypeToken<List<SingleGift>>() {
                }.getType());
            }
        }).doOnNext(new Action1<List<SingleGift>>() {
            @Override
            public void call(List<SingleGift> singleGifts) {
                // Cache the gifts keyed by name
                GiftMap giftMapBean = new GiftMap();
                McHashMap<String, SingleGift> giftMap = new McHashMap<>();

                // Each gift is stored under its getName value, so lookups in the cached map go by
                // gift name.
                for (SingleGift singleGift : singleGifts)
                    giftMap.put(singleGift.getName(), singleGift);

                giftMapBean.setGiftMap(giftMap);
                LogUtil.d("---giftMapBean is " + giftMapBean);
                // This runs in doOnNext, which comes before the downstream onNext, so a subscriber
                // that reads the cache on receiving the list finds this map under the key
                // "cateId".
                aCache.put("cateId", giftMapBean);
            }
        });
    }


    @Override
    public Observable<List<String>> getSingleRoomGift(int roomId) {
        GiftApi giftApi = retrofitHelper.createService(GiftApi.class);

        return giftApi.getRoomGift(roomId).map(new Func1<String, List<String>>() {
            @Override
            public List<String> call(String s) {
                // Uses the same TypeToken approach as getAllGift, here yielding a List<String>;
                // unlike getAllGift there is no empty-string filter and no caching.
                return gson.fromJson(s, new TypeToken<List<String>>() {
                }.getType());
            }
        });
    }

    @Override
    public Observable<SendGiftResult> sendGift(int roomId, String name, int num) {
        GiftApi giftApi = retrofitHelper.createService(GiftApi.class);

        return giftApi.sendGift(roomId, name, num).map(new Func1<String, SendGiftResult>() {
            @Override
            public SendGiftResult call(String s) {
                return gson.fromJson(s, SendGiftResult.class);
            }
        });
    }

}
