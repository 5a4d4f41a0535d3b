/*
 * Dagger factory that gets the ACache from ApiModule.provideACache, passing it the Context that
 * contextProvider supplies at each get() call. No instance is kept, so each get() asks the module
 * again.
 */
package com.peltevan.basedata.module;

import android.content.Context;

import com.peltevan.basedata.cache.ACache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideACacheFactory implements Factory<ACache> {
  private final ApiModule module;
  private final Provider<Context> contextProvider;

  public ApiModule_ProvideACacheFactory(ApiModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ACache get() {
    ACache provided = module.provideACache(contextProvider.get());
    // A null from the module is refused here, so injection sites never receive a null ACache.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ACache> create(ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvideACacheFactory(module, contextProvider);
  }
}
