/*
 * Creates PlayRoomDataRepositoryImpl for Dagger. The factory keeps a MembersInjector and one
 * Provider for each constructor dependency. get() gathers a value from every provider, builds the
 * repository with its @Inject constructor, and then performs members injection before returning
 * it. create is the static entry that supplies the providers. Since the factory caches nothing,
 * every get() produces a new repository object.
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

public final class PlayRoomDataRepositoryImpl_Factory
    implements Factory<PlayRoomDataRepositoryImpl> {
  private final MembersInjector<PlayRoomDataRepositoryImpl> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<EntityMapper> entityMapperProvider;

  private final Provider<DataCache> aCacheProvider;

  private final Provider<AccountCache> accountCacheProvider;

  private final Provider<LoginStatusInterceptor> loginStatusInterceptorProvider;

  public PlayRoomDataRepositoryImpl_Factory(
      MembersInjector<PlayRoomDataRepositoryImpl> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DataCache> aCacheProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
    // These checks fire only with assertions turned on in the JVM; otherwise a null provider is
    // accepted here and causes a failure later in get().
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
  public PlayRoomDataRepositoryImpl get() {
    // Each provider is read exactly once per get(), following constructor parameter order, so
    // reuse of dependencies is decided by the providers rather than by this class.
    PlayRoomDataRepositoryImpl instance =
        new PlayRoomDataRepositoryImpl(
            retrofitHelperProvider.get(),
            entityMapperProvider.get(),
            aCacheProvider.get(),
            accountCacheProvider.get(),
            loginStatusInterceptorProvider.get());
    // Members injection happens after construction, so injected members are unset inside the
    // constructor but set by the time the instance is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Same effect as the constructor; the new factory is returned through the Factory interface
   * type.
   */
  public static Factory<PlayRoomDataRepositoryImpl> create(
      MembersInjector<PlayRoomDataRepositoryImpl> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DataCache> aCacheProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
    return new PlayRoomDataRepositoryImpl_Factory(
        membersInjector,
        retrofitHelperProvider,
        entityMapperProvider,
        aCacheProvider,
        accountCacheProvider,
        loginStatusInterceptorProvider);
  }
}
