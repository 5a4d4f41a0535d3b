/*
 * Creates UserDataRepositoryImpl objects for Dagger. It stores a Provider per constructor
 * parameter and a MembersInjector. On get(), it resolves each provider in constructor order,
 * builds the repository, and then runs member injection on it. The static create() simply wraps
 * the constructor. No instance is kept, so every get() returns a new object.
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

public final class UserDataRepositoryImpl_Factory implements Factory<UserDataRepositoryImpl> {
  /**
   * Injects fields and methods that the constructor does not cover, once the object exists.
   */
  private final MembersInjector<UserDataRepositoryImpl> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<EntityMapper> entityMapperProvider;
  private final Provider<DataCache> aCacheProvider;
  private final Provider<AccountCache> accountCacheProvider;
  private final Provider<LoginStatusInterceptor> loginStatusInterceptorProvider;

  public UserDataRepositoryImpl_Factory(
      MembersInjector<UserDataRepositoryImpl> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DataCache> aCacheProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
    // These asserts are active only when assertions are turned on in the JVM. Otherwise a null
    // argument is stored and surfaces as a NullPointerException on the first get().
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
  public UserDataRepositoryImpl get() {
    // Provider values are fetched anew for every instance, in the order of
    // UserDataRepositoryImpl's constructor parameters.
    UserDataRepositoryImpl instance =
        new UserDataRepositoryImpl(
            retrofitHelperProvider.get(),
            entityMapperProvider.get(),
            aCacheProvider.get(),
            accountCacheProvider.get(),
            loginStatusInterceptorProvider.get());
    // This step must follow construction, because member injection needs the built instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Gives generated component code a Factory-typed way to build this factory.
   */
  public static Factory<UserDataRepositoryImpl> create(
      MembersInjector<UserDataRepositoryImpl> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DataCache> aCacheProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
    return new UserDataRepositoryImpl_Factory(
        membersInjector,
        retrofitHelperProvider,
        entityMapperProvider,
        aCacheProvider,
        accountCacheProvider,
        loginStatusInterceptorProvider);
  }
}
