/*
 * Dagger factory for LoginStatusInterceptor. Each get() builds a new instance from the three
 * providers, read afresh at that call, then runs the members injector on it before handing it out.
 * Field injection runs after construction, so any @Inject fields are set only once the constructor
 * has finished.
 */
package com.peltevan.basedata.net.interceptor;

import android.content.Context;

import com.peltevan.basedomain.cache.AccountCache;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class LoginStatusInterceptor_Factory implements Factory<LoginStatusInterceptor> {
  private final MembersInjector<LoginStatusInterceptor> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<AccountCache> accountCacheProvider;
  private final Provider<Map<String, String>> mobclickAgentMapProvider;

  public LoginStatusInterceptor_Factory(
      MembersInjector<LoginStatusInterceptor> membersInjector,
      Provider<Context> contextProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<Map<String, String>> mobclickAgentMapProvider) {
    // These checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert accountCacheProvider != null;
    this.accountCacheProvider = accountCacheProvider;
    assert mobclickAgentMapProvider != null;
    this.mobclickAgentMapProvider = mobclickAgentMapProvider;
  }

  @Override
  public LoginStatusInterceptor get() {
    LoginStatusInterceptor instance =
        new LoginStatusInterceptor(contextProvider.get(), accountCacheProvider.get(), mobclickAgentMapProvider.get());
    // Must follow the constructor call, since injectMembers works on an existing object; skipping
    // it would leave any injected fields unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginStatusInterceptor> create(
      MembersInjector<LoginStatusInterceptor> membersInjector,
      Provider<Context> contextProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<Map<String, String>> mobclickAgentMapProvider) {
    return new LoginStatusInterceptor_Factory(
        membersInjector, contextProvider, accountCacheProvider, mobclickAgentMapProvider);
  }
}
