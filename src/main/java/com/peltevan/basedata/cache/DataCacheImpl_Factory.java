/*
 * Dagger factory that creates a new DataCacheImpl on every get(), passing it whatever ACache the
 * provider returns at that moment.
 */
package com.peltevan.basedata.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataCacheImpl_Factory implements Factory<DataCacheImpl> {
  private final Provider<ACache> aCacheProvider;

  public DataCacheImpl_Factory(Provider<ACache> aCacheProvider) {
    // Checked only when Java assertions are enabled.
    assert aCacheProvider != null;
    this.aCacheProvider = aCacheProvider;
  }

  @Override
  public DataCacheImpl get() {
    return new DataCacheImpl(aCacheProvider.get());
  }

  public static Factory<DataCacheImpl> create(Provider<ACache> aCacheProvider) {
    return new DataCacheImpl_Factory(aCacheProvider);
  }
}
