/*
 * Supplies AccountCache to Dagger: each get() asks accountCacheProvider for an AccountCacheImpl,
 * passes it through ApiModule.provideAccountCache, and returns the result. The factory keeps no
 * instance itself, and a null from the module method ends in a NullPointerException rather than a
 * null injection.
 */
package com.peltevan.basedata.module;

import com.peltevan.basedata.cache.AccountCacheImpl;
import com.peltevan.basedomain.cache.AccountCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideAccountCacheFactory implements Factory<AccountCache> {
  private final ApiModule module;
  private final Provider<AccountCacheImpl> accountCacheProvider;

  public ApiModule_ProvideAccountCacheFactory(ApiModule module, Provider<AccountCacheImpl> accountCacheProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, in get().
    assert module != null;
    this.module = module;
    assert accountCacheProvider != null;
    this.accountCacheProvider = accountCacheProvider;
  }

  @Override 
  public AccountCache get() {  
    AccountCache provided = module.provideAccountCache(accountCacheProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AccountCache> create(ApiModule module, Provider<AccountCacheImpl> accountCacheProvider) {  
    return new ApiModule_ProvideAccountCacheFactory(module, accountCacheProvider);
  }
}
