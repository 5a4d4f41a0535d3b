package com.peltevan.basedata.repository;

import com.peltevan.basedata.entity.mapper.EntityMapper;
import com.peltevan.basedata.net.api.RetrofitHelper;
import com.peltevan.basedata.net.api.service.LiveApi;
import com.peltevan.basedata.net.api.service.RoomApi;
import com.peltevan.basedata.net.api.service.StreamApi;
import com.peltevan.basedata.net.interceptor.LoginStatusInterceptor;
import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.entity.LivingStatus;
import com.peltevan.basedomain.entity.PlayUrl;
import com.peltevan.basedomain.entity.RoomIdList;
import com.peltevan.basedomain.repository.PlayRoomDataRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Data repository for  play room  module and ui. .
 */
public class PlayRoomDataRepositoryImpl extends DataRepositoryImpl implements PlayRoomDataRepository {

    /**
     * Data repository constructor with parameters.
     * The constructor is annotated with @Inject so Dagger knows this dependency
     * can be injected.
     *
     * @param retrofitHelper        The {@link RetrofitHelper} instance to be injected.
     * @param entityMapper          The {@link EntityMapper} instance to be injected.
     * @param aCache                The {@link DataCache} instance to be injected.
     * @param accountCache          To manager user model .
     * @param loginStatusInterceptor check response status
     */
    @Inject
    public PlayRoomDataRepositoryImpl(RetrofitHelper retrofitHelper, EntityMapper entityMapper, DataCache aCache, AccountCache accountCache, LoginStatusInterceptor loginStatusInterceptor) {
        // Passes everything to DataRepositoryImpl, which supplies retrofitHelper and gson.
        super(retrofitHelper, entityMapper, aCache, accountCache, loginStatusInterceptor);
    }

    @Override
    public Observable<RoomIdList> getRoomIdList(int liveSourceType) {
        LiveApi liveApi = retrofitHelper.createService(LiveApi.class);
        return liveApi.getLiveRoomIdList(liveSourceType)
                .map(new Func1<String, RoomIdList>() {
                    @Override
                    public RoomIdList call(String s) {
                        // Raw JSON is parsed into one RoomIdList object. Text Gson cannot parse
                        // ends the Observable with onError.
                        return gson.fromJson(s, RoomIdList.class);
                    }
                });
    }

    @Override
    public Observable<PlayUrl> getPlayUrl(int roomId, String ext) {
        // The play URL comes from StreamApi, not the live or room API. ext is forwarded unchanged.
        StreamApi liveApi = retrofitHelper.createService(StreamApi.class);
        return liveApi.getPlayLiveUrl(roomId, ext)
                .map(new Func1<String, PlayUrl>() {
                    @Override
                    public PlayUrl call(String s) {
                        return gson.fromJson(s, PlayUrl.class);
                    }
                });
    }

    @Override
    public Observable<LivingStatus> getLiveStatus(int roomId) {
        RoomApi liveApi = retrofitHelper.createService(RoomApi.class);
        // Every call sends a new request. This method keeps no cached status, so polling repeats
        // the network call each time.
        return liveApi.getIsLiving(roomId)
                .map(new Func1<String, LivingStatus>() {
                    @Override
                    public LivingStatus call(String s) {
                        return gson.fromJson(s, LivingStatus.class);
                    }
                });
    }
}
