/*
 * Dagger factory binding the EntertainmentRepository interface. get() pulls an
 * EntertainmentRepositoryImpl from its provider and lets ApiModule.provideEntertainmentRepository
 * return it as the domain type, so callers depend on the interface only. Whether the same instance
 * comes back each time depends on the provider passed in.
 */
package com.peltevan.basedata.module;

import com.peltevan.basedata.repository.EntertainmentRepositoryImpl;
import com.peltevan.basedomain.repository.EntertainmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideEntertainmentRepositoryFactory implements Factory<EntertainmentRepository> {
  private final ApiModule module;
  private final Provider<EntertainmentRepositoryImpl> streamingRepositoryProvider;

  public ApiModule_ProvideEntertainmentRepositoryFactory(ApiModule module, Provider<EntertainmentRepositoryImpl> streamingRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert streamingRepositoryProvider != null;
    this.streamingRepositoryProvider = streamingRepositoryProvider;
  }

  @Override
  public EntertainmentRepository get() {
    EntertainmentRepository provided = module.provideEntertainmentRepository(streamingRepositoryProvider.get());
    // Rejecting null here makes a faulty provide method fail at injection time rather than where
    // the repository is first used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EntertainmentRepository> create(ApiModule module, Provider<EntertainmentRepositoryImpl> streamingRepositoryProvider) {
    return new ApiModule_ProvideEntertainmentRepositoryFactory(module, streamingRepositoryProvider);
  }
}
