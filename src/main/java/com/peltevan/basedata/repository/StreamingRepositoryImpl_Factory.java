/*
 * Dagger factory for StreamingRepositoryImpl. It keeps a Provider for each of the five constructor
 * dependencies plus a MembersInjector for post-construction injection. get() resolves the
 * providers, constructs the repository, and then injects its members. create() wraps the
 * constructor for generated component code. A fresh repository comes back from every get() call.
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

public final class StreamingRepositoryImpl_Factory implements Factory<StreamingRepositoryImpl> {
  /**
   * Used in get() to fill injectable members once the constructor has returned.
   */
  private final MembersInjector<StreamingRepositoryImpl> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<EntityMapper> entityMapperProvider;
  private final Provider<DataCache> aCacheProvider;
  private final Provider<AccountCache> accountCacheProvider;
  private final Provider<LoginStatusInterceptor> loginStatusInterceptorProvider;

  public StreamingRepositoryImpl_Factory(
      MembersInjector<StreamingRepositoryImpl> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DataCache> aCacheProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
    // These checks take effect only with JVM assertions enabled. Without them, a null provider is
    // accepted here and fails later in get().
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
  public StreamingRepositoryImpl get() {
    // Each provider is asked again on every get(), so whether instances share dependencies depends
    // on how those providers are scoped.
    StreamingRepositoryImpl instance =
        new StreamingRepositoryImpl(
            retrofitHelperProvider.get(),
            entityMapperProvider.get(),
            aCacheProvider.get(),
            accountCacheProvider.get(),
            loginStatusInterceptorProvider.get());
    // This call must come after construction, because it needs the finished instance to inject
    // into.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that returns a new factory wrapping the given providers.
   */
  public static Factory<StreamingRepositoryImpl> create(
      MembersInjector<StreamingRepositoryImpl> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DataCache> aCacheProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
    return new StreamingRepositoryImpl_Factory(
        membersInjector,
        retrofitHelperProvider,
        entityMapperProvider,
        aCacheProvider,
        accountCacheProvider,
        loginStatusInterceptorProvider);
  }
}
