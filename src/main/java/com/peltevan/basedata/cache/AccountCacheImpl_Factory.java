/*
 * Dagger factory that builds a fresh AccountCacheImpl from the injected Context on each get(), so
 * instances never share their cached user bean.
 */
package com.peltevan.basedata.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCacheImpl_Factory implements Factory<AccountCacheImpl> {
  private final Provider<Context> contextProvider;

  public AccountCacheImpl_Factory(Provider<Context> contextProvider) {
    // Checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountCacheImpl get() {
    return new AccountCacheImpl(contextProvider.get());
  }

  public static Factory<AccountCacheImpl> create(Provider<Context> contextProvider) {
    return new AccountCacheImpl_Factory(contextProvider);
  }
}
