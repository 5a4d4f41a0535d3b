/*
 * Builds RechargeRepositoryImp instances for Dagger. It holds one Provider per constructor
 * argument plus a MembersInjector. Each get() pulls values from the providers, calls the
 * constructor, and then runs member injection on the new object. create() is a static shortcut for
 * the constructor. The factory itself caches nothing, so every get() yields a new repository.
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

public final class RechargeRepositoryImp_Factory implements Factory<RechargeRepositoryImp> {
  /**
   * Applies field and method injection after construction, for members the constructor does not
   * take.
   */
  private final MembersInjector<RechargeRepositoryImp> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<EntityMapper> entityMapperProvider;
  private final Provider<DataCache> aCacheProvider;
  private final Provider<AccountCache> accountCacheProvider;
  private final Provider<LoginStatusInterceptor> loginStatusInterceptorProvider;

  public RechargeRepositoryImp_Factory(
      MembersInjector<RechargeRepositoryImp> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DataCache> aCacheProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and fails with a NullPointerException at the first get().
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
  public RechargeRepositoryImp get() {
    // The arguments follow the order of RechargeRepositoryImp's constructor parameters. Each
    // provider's get() is called again for every new instance.
    RechargeRepositoryImp instance =
        new RechargeRepositoryImp(
            retrofitHelperProvider.get(),
            entityMapperProvider.get(),
            aCacheProvider.get(),
            accountCacheProvider.get(),
            loginStatusInterceptorProvider.get());
    // Member injection happens only after the constructor returns, so injected members are still
    // unset while the constructors run.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Has the same effect as calling the constructor, but the result is typed as the Factory
   * interface.
   */
  public static Factory<RechargeRepositoryImp> create(
      MembersInjector<RechargeRepositoryImp> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DataCache> aCacheProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
    return new RechargeRepositoryImp_Factory(
        membersInjector,
        retrofitHelperProvider,
        entityMapperProvider,
        aCacheProvider,
        accountCacheProvider,
        loginStatusInterceptorProvider);
  }
}
