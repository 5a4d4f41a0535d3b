/*
 * Builds the data layer's use cases by hand from the Dagger-generated factories, wired the same
 * way as the app's component. The constructor creates the providers that are shared: the account
 * cache, the Retrofit helper with its API map and default-header interceptor, the data cache over
 * the on-disk cache, and the login-status interceptor. configUseCase and chatRoomUseCase build
 * their repository and use case through the generated factories. The other three use-case methods
 * construct their classes directly from one get() of each shared provider.
 */
package com.peltevan.basedata.module;

import android.content.Context;

import com.peltevan.basedata.cache.AccountCacheImpl_Factory;
import com.peltevan.basedata.cache.DataCacheImpl_Factory;
import com.peltevan.basedata.entity.mapper.EntityMapper;
import com.peltevan.basedata.entity.mapper.EntityMapper_Factory;
import com.peltevan.basedata.net.api.RetrofitHelper;
import com.peltevan.basedata.net.api.RetrofitHelper_Factory;
import com.peltevan.basedata.net.interceptor.DefaultHeaderInterceptor_Factory;
import com.peltevan.basedata.net.interceptor.LoginStatusInterceptor;
import com.peltevan.basedata.net.interceptor.LoginStatusInterceptor_Factory;
import com.peltevan.basedata.repository.ChatRoomRepositoryImpl;
import com.peltevan.basedata.repository.ChatRoomRepositoryImpl_Factory;
import com.peltevan.basedata.repository.ConfigRepositoryImpl;
import com.peltevan.basedata.repository.ConfigRepositoryImpl_Factory;
import com.peltevan.basedata.repository.GiftDataRepositoryImpl;
import com.peltevan.basedata.repository.RechargeRepositoryImp;
import com.peltevan.basedata.repository.UserDataRepositoryImpl;
import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.usecase.ChatRoomUseCase;
import com.peltevan.basedomain.usecase.ChatRoomUseCase_Factory;
import com.peltevan.basedomain.usecase.ConfigUseCase;
import com.peltevan.basedomain.usecase.ConfigUseCase_Factory;
import com.peltevan.basedomain.usecase.GiftUserCase;
import com.peltevan.basedomain.usecase.RechargeUseCase;
import com.peltevan.basedomain.usecase.UserDataUseCase;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/** The live use cases wired from the generated factories, as DaggerApplicationComponent does. */
public final class ApiGraph {

    /**
     * One module instance backs every provider method, as it would inside a component.
     */
    private final ApiModule module = new ApiModule();
    /**
     * ScopedProvider keeps the first value it creates, so every repository built from this graph
     * gets the same account cache; the field is public, so code outside the graph can reach that
     * cache too.
     */
    public final Provider<AccountCache> account;
    private final Provider<RetrofitHelper> retrofitHelper;
    private final Provider<DataCache> dataCache;
    private final Provider<LoginStatusInterceptor> login;

    public ApiGraph(Context context) {
        // Every factory that needs a context receives this lambda, which returns the constructor's
        // context on each call.
        Provider<Context> contextProvider = () -> context;
        account = ScopedProvider.create(
                ApiModule_ProvideAccountCacheFactory.create(module, AccountCacheImpl_Factory.create(contextProvider)));
        // The helper's own factory is not wrapped in ScopedProvider, so each get() can build a new
        // RetrofitHelper; the API map and header interceptor under it are scoped and shared.
        retrofitHelper = RetrofitHelper_Factory.create(
                ScopedProvider.create(ApiModule_ProvideApiMapFactory.create(module)),
                ScopedProvider.create(ApiModule_ProvideDefInterceptorFactory.create(module, DefaultHeaderInterceptor_Factory.create(contextProvider))));
        // Both the on-disk cache and the data cache above it are scoped, so all repositories from
        // this graph share one data cache.
        dataCache = ScopedProvider.create(ApiModule_ProvideDataCacheFactory.create(module,
                DataCacheImpl_Factory.create(ScopedProvider.create(ApiModule_ProvideACacheFactory.create(module, contextProvider)))));
        // The noOp members injector injects no fields after construction; login is unscoped, so
        // each get() builds an interceptor over the shared account cache and the scoped event map.
        login = LoginStatusInterceptor_Factory.create(MembersInjectors.<LoginStatusInterceptor>noOp(),
                contextProvider, account, ScopedProvider.create(ApiModule_ProvideMobclickAgentMapFactory.create(module)));
    }

    public ConfigUseCase configUseCase() {
        // Each call to configUseCase builds a new repository chain; the ScopedProvider below then
        // keeps one repository for the use case it returns.
        Provider<ConfigRepositoryImpl> repository = ConfigRepositoryImpl_Factory.create(MembersInjectors.<ConfigRepositoryImpl>noOp(),
                retrofitHelper, EntityMapper_Factory.create(), dataCache, account, login);
        return ConfigUseCase_Factory.create(MembersInjectors.<ConfigUseCase>noOp(),
                ScopedProvider.create(ApiModule_ProvideConfigRepositoryFactory.create(module, repository))).get();
    }

    public GiftUserCase giftUserCase() {
        // These use cases read each provider once when called; the caches they get are shared,
        // while the helper and interceptor come from unscoped providers.
        return new GiftUserCase(new GiftDataRepositoryImpl(retrofitHelper.get(), new EntityMapper(), dataCache.get(), account.get(), login.get()));
    }

    public UserDataUseCase userDataUseCase() {
        return new UserDataUseCase(new UserDataRepositoryImpl(retrofitHelper.get(), new EntityMapper(), dataCache.get(), account.get(), login.get()));
    }

    public RechargeUseCase rechargeUseCase() {
        return new RechargeUseCase(new RechargeRepositoryImp(retrofitHelper.get(), new EntityMapper(), dataCache.get(), account.get(), login.get()));
    }

    /**
     * Same wiring as configUseCase, with the chat-room repository factory in its place.
     */
    public ChatRoomUseCase chatRoomUseCase() {
        Provider<ChatRoomRepositoryImpl> repository = ChatRoomRepositoryImpl_Factory.create(MembersInjectors.<ChatRoomRepositoryImpl>noOp(),
                retrofitHelper, EntityMapper_Factory.create(), dataCache, account, login);
        return ChatRoomUseCase_Factory.create(MembersInjectors.<ChatRoomUseCase>noOp(),
                ScopedProvider.create(ApiModule_ProvoideChatRoomRepositoryFactory.create(module, repository))).get();
    }
}
