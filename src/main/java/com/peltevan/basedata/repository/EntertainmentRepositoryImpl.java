/*
 * Loads pages of live rooms for a given id, either the plain listing or the recommended one, and
 * decodes each JSON response into CatedRooms with the inherited gson. Both queries pass id,
 * pageIndex and pageSize to the service unchanged. It also overrides the two cache getters
 * inherited from DataRepositoryImpl.
 */
package com.peltevan.basedata.repository;

import com.peltevan.basedata.entity.mapper.EntityMapper;
import com.peltevan.basedata.net.api.RetrofitHelper;
import com.peltevan.basedata.net.api.service.LiveApi;
import com.peltevan.basedata.net.interceptor.LoginStatusInterceptor;
import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.entity.CatedRooms;
import com.peltevan.basedomain.repository.EntertainmentRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class EntertainmentRepositoryImpl extends DataRepositoryImpl implements EntertainmentRepository {

    @Inject
    public EntertainmentRepositoryImpl(RetrofitHelper retrofitHelper, EntityMapper entityMapper, DataCache aCache, AccountCache accountCache, LoginStatusInterceptor loginStatusInterceptor) {
        super(retrofitHelper, entityMapper, aCache, accountCache, loginStatusInterceptor);
    }

    @Override
    public Observable<CatedRooms> getLiveRoomListById(int id, int pageIndex, int pageSize) {
        LiveApi liveApi = retrofitHelper.createService(LiveApi.class);

        return liveApi.getLiveRoomListById(id, pageIndex, pageSize).map(new Func1<String, CatedRooms>() {
            @Override
            public CatedRooms call(String s) {
                return gson.fromJson(s, CatedRooms.class);
            }
        });
    }


    @Override
    public Observable<CatedRooms> getRecoLiveRoomList(int id, int pageIndex, int pageSize) {
        LiveApi liveApi = retrofitHelper.createService(LiveApi.class);

        // Uses the same decoding as getLiveRoomListById, so both methods return the same
        // CatedRooms shape and one consumer can handle either; only the service endpoint differs.
        return liveApi.getRecommentLiveListById(id, pageIndex, pageSize).map(new Func1<String, CatedRooms>() {
            @Override
            public CatedRooms call(String s) {
                return gson.fromJson(s, CatedRooms.class);
            }
        });

    }

    /**
     * Both overrides return null whatever caches were given to the constructor, while the
     * protected aCache and mAccountCache fields still hold the injected objects.
     */
    @Override
    public DataCache getCache() {
        return null;
    }

    @Override
    public AccountCache getAccountCache() {
        return null;
    }
}
