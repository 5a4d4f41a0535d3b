/*
 * Builds GiftDataRepositoryImpl objects for Dagger's graph. The constructor stores one
 * MembersInjector and five Providers. Each get() pulls a value from every provider, passes them to
 * the repository constructor, then runs member injection on the new object. Nothing is cached, so
 * each get() call yields a separate repository whose dependencies are whatever the providers hand
 * out at that moment.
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

public final class GiftDataRepositoryImpl_Factory implements Factory<GiftDataRepositoryImpl> {
	private final MembersInjector<GiftDataRepositoryImpl> membersInjector;
	private final Provider<RetrofitHelper> retrofitHelperProvider;
	private final Provider<EntityMapper> entityMapperProvider;
	private final Provider<DataCache> aCacheProvider;
	private final Provider<AccountCache> accountCacheProvider;
	private final Provider<LoginStatusInterceptor> loginStatusInterceptorProvider;

	public GiftDataRepositoryImpl_Factory(MembersInjector<GiftDataRepositoryImpl> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<EntityMapper> entityMapperProvider, Provider<DataCache> aCacheProvider, Provider<AccountCache> accountCacheProvider, Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
		// These asserts only run when Java assertions are enabled. Otherwise a null provider is
		// stored silently, and the failure surfaces later as a NullPointerException inside get().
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
	public GiftDataRepositoryImpl get() {
		GiftDataRepositoryImpl instance = new GiftDataRepositoryImpl(retrofitHelperProvider.get(), entityMapperProvider.get(), aCacheProvider.get(), accountCacheProvider.get(), loginStatusInterceptorProvider.get());
		// Member injection runs after construction so that any injected fields or methods are
		// filled before the instance is returned; skipping it would hand out an object with those
		// members unset.
		membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static entry point that only wraps the constructor, giving callers a Factory-typed handle.
	 */
	public static Factory<GiftDataRepositoryImpl> create(MembersInjector<GiftDataRepositoryImpl> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<EntityMapper> entityMapperProvider, Provider<DataCache> aCacheProvider, Provider<AccountCache> accountCacheProvider, Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
		return new GiftDataRepositoryImpl_Factory(membersInjector, retrofitHelperProvider, entityMapperProvider, aCacheProvider, accountCacheProvider, loginStatusInterceptorProvider);
	}
}
