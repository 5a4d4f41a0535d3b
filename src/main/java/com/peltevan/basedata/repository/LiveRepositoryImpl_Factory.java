/*
 * Builds LiveRepositoryImpl instances for Dagger. The constructor stores one Provider for each
 * repository constructor dependency plus a MembersInjector. get() pulls a value from each
 * provider, calls the @Inject constructor, and then runs members injection on the result. The
 * static create method wires the providers in. Nothing is cached here, so each get() returns a new
 * repository.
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

public final class LiveRepositoryImpl_Factory implements Factory<LiveRepositoryImpl> {
  private final MembersInjector<LiveRepositoryImpl> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<EntityMapper> entityMapperProvider;

  private final Provider<DataCache> aCacheProvider;

  private final Provider<AccountCache> accountCacheProvider;

  private final Provider<LoginStatusInterceptor> loginStatusInterceptorProvider;

  public LiveRepositoryImpl_Factory(
      MembersInjector<LiveRepositoryImpl> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DataCache> aCacheProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later inside get().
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
  public LiveRepositoryImpl get() {
    // Each provider is asked once per get(), in constructor parameter order, so whether
    // dependencies are shared depends on the providers and not on this factory.
    LiveRepositoryImpl instance =
        new LiveRepositoryImpl(
            retrofitHelperProvider.get(),
            entityMapperProvider.get(),
            aCacheProvider.get(),
            accountCacheProvider.get(),
            loginStatusInterceptorProvider.get());
    // Members injection runs after construction and before the instance is returned, so injected
    // members are set for callers but are still unset while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Equivalent to calling the constructor, but returns the result typed as the Factory interface.
   */
  public static Factory<LiveRepositoryImpl> create(
      MembersInjector<LiveRepositoryImpl> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DataCache> aCacheProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
    return new LiveRepositoryImpl_Factory(
        membersInjector,
        retrofitHelperProvider,
        entityMapperProvider,
        aCacheProvider,
        accountCacheProvider,
        loginStatusInterceptorProvider);
  }
}
