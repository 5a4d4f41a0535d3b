/*
 * Creates HomeLiveRepositoryImp objects for Dagger. Constructing the factory only stores a
 * MembersInjector and five Providers. The work happens in get(), which reads every provider,
 * builds the repository, runs member injection on it and returns it. Since no result is kept, two
 * get() calls give two different repositories.
 */
package com.peltevan.basedata.repository;

import com.peltevan.basedata.entity.mapper.EntityMapper;
import com.peltevan.basedata.net.api.RetrofitHelper;
import com.peltevan.basedata.net.interceptor.LoginStatusInterceptor;
import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeLiveRepositoryImp_Factory implements Factory<HomeLiveRepositoryImp> {
	private final MembersInjector<HomeLiveRepositoryImp> membersInjector;
	private final Provider<RetrofitHelper> retrofitHelperProvider;
	private final Provider<EntityMapper> entityMapperProvider;
	private final Provider<DataCache> aCacheProvider;
	private final Provider<AccountCache> accountCacheProvider;
	private final Provider<LoginStatusInterceptor> loginStatusInterceptorProvider;

	public HomeLiveRepositoryImp_Factory(MembersInjector<HomeLiveRepositoryImp> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<EntityMapper> entityMapperProvider, Provider<DataCache> aCacheProvider, Provider<AccountCache> accountCacheProvider, Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
		// These asserts are skipped unless assertions are enabled, so a null provider can pass the
		// constructor and then fail with a NullPointerException when get() dereferences it.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert retrofitHelperProvider != null;
		this.retrofitHelperProvider = retrofitHelperProvider;
		assert entityMapperProvider != null;
		this.entityMapperProvider = entityMapperProvider;
		assert aCacheProvider != null;
		this.aCacheProvider = aCacheProvider;
		assert accountCacheProvider != null;
		this.accountCacheProvider = accountCacheProvider;
		assert loginStatusInterceptorProvider != null;
		this.loginStatusInterceptorProvider = loginStatusInterceptorProvider;
	}

	@Override
	public HomeLiveRepositoryImp get() {
		// The five provider values are passed in constructor order: RetrofitHelper, EntityMapper,
		// DataCache, AccountCache, LoginStatusInterceptor.
		HomeLiveRepositoryImp instance = new HomeLiveRepositoryImp(retrofitHelperProvider.get(), entityMapperProvider.get(), aCacheProvider.get(), accountCacheProvider.get(), loginStatusInterceptorProvider.get());
		// Injection happens after the constructor has run, so the constructor cannot rely on
		// members the injector sets.
		membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static shortcut to the constructor, returned as the Factory interface.
	 */
	public static Factory<HomeLiveRepositoryImp> create(MembersInjector<HomeLiveRepositoryImp> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<EntityMapper> entityMapperProvider, Provider<DataCache> aCacheProvider, Provider<AccountCache> accountCacheProvider, Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
		return new HomeLiveRepositoryImp_Factory(membersInjector, retrofitHelperProvider, entityMapperProvider, aCacheProvider, accountCacheProvider, loginStatusInterceptorProvider);
	}
}
