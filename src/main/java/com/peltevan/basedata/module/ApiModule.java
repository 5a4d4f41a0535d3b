/*
 * Dagger module that wires the data layer at application scope. provideApiMap gives each API
 * interface class its own base address, and provideDefInterceptor supplies the interceptor set
 * holding DefaultHeaderInterceptor. The remaining methods bind cache and repository interfaces to
 * implementation classes, each just returning the instance Dagger passes in. That means this file
 * decides which class backs each interface, and the ApplicationScope annotation asks Dagger to
 * keep one instance per scoped component.
 */
package com.peltevan.basedata.module;

import android.content.Context;

import com.peltevan.basedata.cache.ACache;
import com.peltevan.basedata.cache.AccountCacheImpl;
import com.peltevan.basedata.cache.DataCacheImpl;
import com.peltevan.basedata.net.api.service.ChatApi;
import com.peltevan.basedata.net.api.service.GiftApi;
import com.peltevan.basedata.net.api.service.LiveApi;
import com.peltevan.basedata.net.api.service.RoomApi;
import com.peltevan.basedata.net.api.service.StreamApi;
import com.peltevan.basedata.net.interceptor.DefaultHeaderInterceptor;
import com.peltevan.basedata.repository.ChatRoomRepositoryImpl;
import com.peltevan.basedata.repository.ConfigRepositoryImpl;
import com.peltevan.basedata.repository.DataRepositoryImpl;
import com.peltevan.basedata.repository.EntertainmentRepositoryImpl;
import com.peltevan.basedata.repository.GiftDataRepositoryImpl;
import com.peltevan.basedata.repository.GuluRoomAPiCdnRepositoryImpl;
import com.peltevan.basedata.repository.HomeLiveRepositoryImp;
import com.peltevan.basedata.repository.LikeDataRepositoryImpl;
import com.peltevan.basedata.repository.LiveRepositoryImpl;
import com.peltevan.basedata.repository.PlayBackDataRepositoryImp;
import com.peltevan.basedata.repository.PlayRoomDataRepositoryImpl;
import com.peltevan.basedata.repository.RechargeRepositoryImp;
import com.peltevan.basedata.repository.StreamingRepositoryImpl;
import com.peltevan.basedata.repository.UserDataRepositoryImpl;
import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.dagger.qualifier.ContextLevel;
import com.peltevan.basedomain.dagger.scope.ApplicationScope;
import com.peltevan.basedomain.repository.ChatRoomRepository;
import com.peltevan.basedomain.repository.ConfigRepository;
import com.peltevan.basedomain.repository.DataRepository;
import com.peltevan.basedomain.repository.EntertainmentRepository;
import com.peltevan.basedomain.repository.GiftDataRepository;
import com.peltevan.basedomain.repository.HomeLiveRepository;
import com.peltevan.basedomain.repository.LikeDataRepository;
import com.peltevan.basedomain.repository.LiveRepository;
import com.peltevan.basedomain.repository.PlayBackDataRepositoty;
import com.peltevan.basedomain.repository.PlayRoomDataRepository;
import com.peltevan.basedomain.repository.RechargeRepository;
import com.peltevan.basedomain.repository.RoomApiCdnRepository;
import com.peltevan.basedomain.repository.StreamingRepository;
import com.peltevan.basedomain.repository.UserDataRepository;

import dagger.Provides;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;

/**
 * 处理需要设计多个地址的api依赖
 */
@dagger.Module
public class ApiModule {

    /**
     * 创建Retrofit接口请求对象前，需确认Map<Class<?>, String>已存在相关的服务地址信息
     */
    @Provides
    @ApplicationScope
    Map<Class<?>, String> provideApiMap() {
        // Keys are the service interface classes themselves, so a lookup by the class being
        // created returns its base address. A class with no entry gets null from the map.
        Map<Class<?>, String> map = new HashMap<>();
        map.put(LiveApi.class, "http://liveapi.streaming.example/");
        map.put(RoomApi.class, "http://roomapi.streaming.example/");
        map.put(StreamApi.class, "http://streamapi.streaming.example/");
        map.put(GiftApi.class, "http://giftapi.streaming.example");
        map.put(ChatApi.class, "http://chatapi.streaming.example");
        return map;
    }

    /**
     * um统计
     */
    @Provides
    @ApplicationScope
    Map<String, String> provideMobclickAgentMap() {
        // Returns an empty HashMap. With application scope, this one map instance is shared, so
        // entries any consumer puts in are visible to every other holder of it.
        Map<String, String> map = new HashMap<>();

        return map;
    }

    /**
     * 提供所有的http服务，拦截header信息
     */
    @Provides
    @ApplicationScope
    Set<Interceptor> provideDefInterceptor(DefaultHeaderInterceptor defaultHeaderInterceptor) {
        // HashSet keeps no insertion order, so if more interceptors are added here, whatever
        // iterates this set gets them in no fixed order.
        Set<Interceptor> interceptorSet = new HashSet<>();
        interceptorSet.add(defaultHeaderInterceptor);
        return interceptorSet;
    }

    @ApplicationScope
    @Provides
    AccountCache provideAccountCache(AccountCacheImpl accountCache) {
        // Binds the AccountCache interface to AccountCacheImpl: code injecting AccountCache
        // receives the instance Dagger built for AccountCacheImpl.
        return accountCache;
    }

    @ApplicationScope
    @Provides
    UserDataRepository provideUserDataRepository(UserDataRepositoryImpl dataRepository) {
        return dataRepository;
    }

    @ApplicationScope
    @Provides
    DataRepository provideDataRepository(DataRepositoryImpl dataRepository) {
        return dataRepository;
    }


    @ApplicationScope
    @Provides
    public ACache provideACache(@ContextLevel("Application") Context context) {
        // ACache.get receives the context qualified as Application level, not an Activity context,
        // and scoping means this runs once per scoped component.
        return ACache.get(context);
    }

    @ApplicationScope
    @Provides
    public DataCache provideDataCache(DataCacheImpl dataCache) {
        return dataCache;
    }


    @ApplicationScope
    @Provides
    LikeDataRepository provideLikeDataRespository(LikeDataRepositoryImpl likeDataRepository) {
        return likeDataRepository;
    }

    @ApplicationScope
    @Provides
    LiveRepository provideLiveRepository(LiveRepositoryImpl liveRepository) {
        return liveRepository;
    }

    //直播间状态
    @ApplicationScope
    @Provides
    StreamingRepository provideStreamingRepository(StreamingRepositoryImpl streamingRepository) {
        // Parameter names such as streamingRepository are reused for unrelated implementations
        // below. Dagger matches by parameter and return type only, so the names carry no meaning.
        return streamingRepository;
    }

    //直播列表
    @ApplicationScope
    @Provides
    HomeLiveRepository provideHomeFlowRepository(HomeLiveRepositoryImp streamingRepository) {
        return streamingRepository;
    }

    @ApplicationScope
    @Provides
    EntertainmentRepository provideEntertainmentRepository(EntertainmentRepositoryImpl streamingRepository) {
        return streamingRepository;
    }

    @ApplicationScope
    @Provides
    ConfigRepository provideConfigRepository(ConfigRepositoryImpl streamingRepository) {
        return streamingRepository;
    }

    @ApplicationScope
    @Provides
    PlayRoomDataRepository provideCPlayRoomDataRepository(PlayRoomDataRepositoryImpl streamingRepository) {
        // The factory ApiModule_ProvideCPlayRoomDataRepositoryFactory takes its name from this
        // method, so renaming the method renames that factory class too.
        return streamingRepository;
    }

    @ApplicationScope
    @Provides
    GiftDataRepository provideGiftDataRepository(GiftDataRepositoryImpl streamingRepository) {
        return streamingRepository;
    }

    @ApplicationScope
    @Provides
    ChatRoomRepository provoideChatRoomRepository(ChatRoomRepositoryImpl streamingRepository) {
        return streamingRepository;
    }

    @ApplicationScope
    @Provides
    RechargeRepository provoideRechargeRepository(RechargeRepositoryImp streamingRepository) {
        return streamingRepository;
    }

    @ApplicationScope
    @Provides
    RoomApiCdnRepository provideRoomApiCdnRepository(GuluRoomAPiCdnRepositoryImpl roomAPiCdnRepository) {
        // RoomApiCdnRepository is bound to GuluRoomAPiCdnRepositoryImpl, whose name doesn't follow
        // the interface-plus-Impl pattern, so search by return type to find this binding.
        return roomAPiCdnRepository;
    }



    @ApplicationScope
    @Provides
    PlayBackDataRepositoty providePlayBackDataRepository(PlayBackDataRepositoryImp roomAPiCdnRepository) {
        // PlayBackDataRepositoty is bound to PlayBackDataRepositoryImp. Injection sites must use
        // the interface name exactly as spelled here.
        return roomAPiCdnRepository;
    }
}
