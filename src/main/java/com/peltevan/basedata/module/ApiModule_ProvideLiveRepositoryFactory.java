/*
 * Dagger factory binding LiveRepository. Each get() asks liveRepositoryProvider for a
 * LiveRepositoryImpl and returns what ApiModule.provideLiveRepository makes of it, typed as the
 * domain interface.
 */
package com.peltevan.basedata.module;

import com.peltevan.basedata.repository.LiveRepositoryImpl;
import com.peltevan.basedomain.repository.LiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideLiveRepositoryFactory implements Factory<LiveRepository> {
  private final ApiModule module;
  private final Provider<LiveRepositoryImpl> liveRepositoryProvider;

  public ApiModule_ProvideLiveRepositoryFactory(ApiModule module, Provider<LiveRepositoryImpl> liveRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert liveRepositoryProvider != null;
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  @Override
  public LiveRepository get() {
    LiveRepository provided = module.provideLiveRepository(liveRepositoryProvider.get());
    // A null answer stops here with a NullPointerException, because the provide method is not
    // marked @Nullable, so consumers are never handed null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LiveRepository> create(ApiModule module, Provider<LiveRepositoryImpl> liveRepositoryProvider) {
    return new ApiModule_ProvideLiveRepositoryFactory(module, liveRepositoryProvider);
  }
}
