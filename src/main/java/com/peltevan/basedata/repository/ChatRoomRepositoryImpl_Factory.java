/*
 * Builds ChatRoomRepositoryImpl instances for Dagger from one Provider per constructor dependency
 * plus a MembersInjector. The static create method just wraps the constructor. get asks every
 * provider for a value, calls the repository constructor, then runs members injection on the
 * result before returning it.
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

public final class ChatRoomRepositoryImpl_Factory
        implements Factory<ChatRoomRepositoryImpl> {
  private final MembersInjector<ChatRoomRepositoryImpl> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<EntityMapper> entityMapperProvider;

  private final Provider<DataCache> aCacheProvider;

  private final Provider<AccountCache> accountCacheProvider;

  private final Provider<LoginStatusInterceptor> loginStatusInterceptorProvider;

  public ChatRoomRepositoryImpl_Factory(
      MembersInjector<ChatRoomRepositoryImpl> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DataCache> aCacheProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails only later, when get dereferences it.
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
  public ChatRoomRepositoryImpl get() {
    // Every call to get builds a new repository; whether the dependencies are shared between
    // repositories depends on what each provider returns.
    ChatRoomRepositoryImpl instance =
        new ChatRoomRepositoryImpl(
            retrofitHelperProvider.get(),
            entityMapperProvider.get(),
            aCacheProvider.get(),
            accountCacheProvider.get(),
            loginStatusInterceptorProvider.get());
    // Members injection happens after construction, so any injected fields or methods on the
    // instance are filled in only once the constructor has already run with the provider values.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Argument order must match the constructor: the injector first, then the providers in the
   * repository constructor's parameter order.
   */
  public static Factory<ChatRoomRepositoryImpl> create(
      MembersInjector<ChatRoomRepositoryImpl> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DataCache> aCacheProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<LoginStatusInterceptor> loginStatusInterceptorProvider) {
    return new ChatRoomRepositoryImpl_Factory(
        membersInjector,
        retrofitHelperProvider,
        entityMapperProvider,
        aCacheProvider,
        accountCacheProvider,
        loginStatusInterceptorProvider);
  }
}
