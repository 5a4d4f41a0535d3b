/*
 * Supplies DataCache: get() asks dataCacheProvider for a DataCacheImpl, passes it to
 * ApiModule.provideDataCache, which returns it unchanged, and throws NullPointerException if the
 * result is null. Each get() repeats these steps, because the factory caches nothing.
 */
package com.peltevan.basedata.module;

import com.peltevan.basedata.cache.DataCacheImpl;
import com.peltevan.basedomain.cache.DataCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideDataCacheFactory implements Factory<DataCache> {
  private final ApiModule module;
  private final Provider<DataCacheImpl> dataCacheProvider;

  public ApiModule_ProvideDataCacheFactory(ApiModule module, Provider<DataCacheImpl> dataCacheProvider) {  
    assert module != null;
    this.module = module;
    // Runs only with assertions enabled; without them, a null provider is stored and fails on the
    // first get().
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override 
  public DataCache get() {  
    DataCache provided = module.provideDataCache(dataCacheProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataCache> create(ApiModule module, Provider<DataCacheImpl> dataCacheProvider) {  
    return new ApiModule_ProvideDataCacheFactory(module, dataCacheProvider);
  }
}
