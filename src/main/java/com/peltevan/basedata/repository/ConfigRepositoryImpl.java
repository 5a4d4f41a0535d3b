/*
 * Supplies the app-wide live configuration and a user's followed ids over the network, reusing the
 * collaborators held by DataRepositoryImpl. The configuration arrives as a JSON string and is
 * decoded with the shared gson, while the following-id list is returned exactly as the service
 * yields it.
 */
package com.peltevan.basedata.repository;

import com.peltevan.basedata.entity.mapper.EntityMapper;
import com.peltevan.basedata.net.api.RetrofitHelper;
import com.peltevan.basedata.net.api.service.LiveApi;
import com.peltevan.basedata.net.api.service.RoomApi;
import com.peltevan.basedata.net.interceptor.LoginStatusInterceptor;
import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.entity.AppLiveConfig;
import com.peltevan.basedomain.repository.ConfigRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class ConfigRepositoryImpl extends DataRepositoryImpl implements ConfigRepository {

    @Inject
    public ConfigRepositoryImpl(RetrofitHelper retrofitHelper, EntityMapper entityMapper, DataCache aCache, AccountCache accountCache, LoginStatusInterceptor loginStatusInterceptor) {
        super(retrofitHelper, entityMapper, aCache, accountCache, loginStatusInterceptor);
    }

    @Override
    public Observable<AppLiveConfig> getGlobalConfig() {
        LiveApi liveApi = retrofitHelper.createService(LiveApi.class);

        return liveApi.getAppLiveConfig().map(new Func1<String, AppLiveConfig>() {
            @Override
            public AppLiveConfig call(String s) {
                // Decoding happens for each emitted string inside map, so a parse failure surfaces
                // as onError on the returned Observable.
                return gson.fromJson(s, AppLiveConfig.class);
            }
        });
    }

    @Override
    public Observable<List<Integer>> getAllFollowingUid(int userId) {
        RoomApi roomApi = retrofitHelper.createService(RoomApi.class);

        // There is no map step here because the service already emits a typed List<Integer>, so
        // its Observable is passed through unchanged.
        return roomApi.getAllFollowingUid(userId);
    }
}
