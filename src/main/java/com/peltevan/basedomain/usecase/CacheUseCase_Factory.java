/*
 * Dagger factory for CacheUseCase: each get() asks the provider for a DataRepository, builds a
 * fresh CacheUseCase around it and then runs member injection on it, so callers never receive a
 * shared instance.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheUseCase_Factory implements Factory<CacheUseCase> {
  private final MembersInjector<CacheUseCase> membersInjector;

  private final Provider<DataRepository> dataRepositoryProvider;

  public CacheUseCase_Factory(
      MembersInjector<CacheUseCase> membersInjector,
      Provider<DataRepository> dataRepositoryProvider) {
    // These null checks run only when assertions are enabled, so with assertions off a null
    // provider surfaces later as a failure inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public CacheUseCase get() {
    CacheUseCase instance = new CacheUseCase(dataRepositoryProvider.get());
    // This step depends on the instance already existing, so it must come after the constructor
    // call.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CacheUseCase> create(
      MembersInjector<CacheUseCase> membersInjector,
      Provider<DataRepository> dataRepositoryProvider) {
    return new CacheUseCase_Factory(membersInjector, dataRepositoryProvider);
  }
}
