/*
 * Supplies PlayBackDataRepositoryImp to Dagger. It holds one Provider for each dependency of the
 * repository constructor plus a MembersInjector. On every get() it reads each provider, constructs
 * the repository through its @Inject constructor and then applies members injection. The static
 * create method supplies these providers. No instance is stored, so repeated get() calls give
 * separate repositories.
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

public final class PlayBackDataRepositoryImp_Factory
    implements Factory<PlayBackDataRepositoryImp> {
  private final MembersInjector<PlayBackDataRepositoryImp> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<EntityMapper> entityMapperProvider;

  private final Provider<DataCache> aCacheProvider;

  private final Provider<AccountCache> accountCacheProvider;

  private final Provider<LoginStatusInterceptor> loginStatusInterceptorProvider;

  public PlayBackDataRepositoryImp_Factory(
      MembersInjector<PlayBackDataRepositoryImp> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DataCache> aCacheProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
    // Null checks here depend on JVM assertions being enabled; with them off, a null is kept and
    // only fails once get() dereferences it.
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
  public PlayBackDataRepositoryImp get() {
    // One get() on every provider per call, in the order of the constructor parameters; any
    // sharing of dependencies comes from the providers themselves.
    PlayBackDataRepositoryImp instance =
        new PlayBackDataRepositoryImp(
            retrofitHelperProvider.get(),
            entityMapperProvider.get(),
            aCacheProvider.get(),
            accountCacheProvider.get(),
            loginStatusInterceptorProvider.get());
    // Runs after the constructor returns, so anything set by members injection is not yet present
    // during construction but is set before the caller receives the instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that does the same as the constructor and exposes the result only as a
   * Factory.
   */
  public static Factory<PlayBackDataRepositoryImp> create(
      MembersInjector<PlayBackDataRepositoryImp> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DataCache> aCacheProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
    return new PlayBackDataRepositoryImp_Factory(
        membersInjector,
        retrofitHelperProvider,
        entityMapperProvider,
        aCacheProvider,
        accountCacheProvider,
        loginStatusInterceptorProvider);
  }
}
