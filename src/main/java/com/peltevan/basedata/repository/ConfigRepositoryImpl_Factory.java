/*
 * Creates ConfigRepositoryImpl objects for Dagger by combining constructor injection with a
 * MembersInjector pass. Construction takes one value from each of five providers, in the order the
 * repository constructor declares them. The injector then completes any member injection on the
 * new object.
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

public final class ConfigRepositoryImpl_Factory
        implements Factory<ConfigRepositoryImpl> {
  /**
   * Applied to every instance that get builds, after the constructor, so member-injected state is
   * never present while the constructor runs.
   */
  private final MembersInjector<ConfigRepositoryImpl> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<EntityMapper> entityMapperProvider;

  private final Provider<DataCache> aCacheProvider;

  private final Provider<AccountCache> accountCacheProvider;

  private final Provider<LoginStatusInterceptor> loginStatusInterceptorProvider;

  public ConfigRepositoryImpl_Factory(
      MembersInjector<ConfigRepositoryImpl> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DataCache> aCacheProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
    // The asserts only guard against null arguments when assertions are switched on; without them,
    // nulls are accepted here and surface as a NullPointerException at the first get.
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
  public ConfigRepositoryImpl get() {
    // Provider.get is called afresh on each invocation, so a new repository is built every time
    // and receives whatever each provider hands out at that moment.
    ConfigRepositoryImpl instance =
        new ConfigRepositoryImpl(
            retrofitHelperProvider.get(),
            entityMapperProvider.get(),
            aCacheProvider.get(),
            accountCacheProvider.get(),
            loginStatusInterceptorProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor; it does no caching of the factory.
   */
  public static Factory<ConfigRepositoryImpl> create(
      MembersInjector<ConfigRepositoryImpl> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DataCache> aCacheProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
    return new ConfigRepositoryImpl_Factory(
        membersInjector,
        retrofitHelperProvider,
        entityMapperProvider,
        aCacheProvider,
        accountCacheProvider,
        loginStatusInterceptorProvider);
  }
}
