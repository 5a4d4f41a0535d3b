/*
 * Dagger factory that builds a new DefaultHeaderInterceptor on each get(), passing the Context
 * read from contextProvider at that moment. It calls the constructor directly, so there is no null
 * check on the result.
 */
package com.peltevan.basedata.net.interceptor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultHeaderInterceptor_Factory implements Factory<DefaultHeaderInterceptor> {
  private final Provider<Context> contextProvider;

  public DefaultHeaderInterceptor_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultHeaderInterceptor get() {
    return new DefaultHeaderInterceptor(contextProvider.get());
  }

  public static Factory<DefaultHeaderInterceptor> create(Provider<Context> contextProvider) {
    return new DefaultHeaderInterceptor_Factory(contextProvider);
  }
}
