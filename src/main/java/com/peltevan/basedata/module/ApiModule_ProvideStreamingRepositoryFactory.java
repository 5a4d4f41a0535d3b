/*
 * Dagger factory binding StreamingRepository. Each get() asks streamingRepositoryProvider for a
 * StreamingRepositoryImpl and hands it to ApiModule.provideStreamingRepository, returning the
 * module's value typed as the interface.
 */
package com.peltevan.basedata.module;

import com.peltevan.basedata.repository.StreamingRepositoryImpl;
import com.peltevan.basedomain.repository.StreamingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideStreamingRepositoryFactory implements Factory<StreamingRepository> {
  private final ApiModule module;
  private final Provider<StreamingRepositoryImpl> streamingRepositoryProvider;

  public ApiModule_ProvideStreamingRepositoryFactory(ApiModule module, Provider<StreamingRepositoryImpl> streamingRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert streamingRepositoryProvider != null;
    this.streamingRepositoryProvider = streamingRepositoryProvider;
  }

  @Override
  public StreamingRepository get() {
    // Nothing is stored between calls, so the provider and the module decide how many
    // StreamingRepository objects exist, not this class.
    StreamingRepository provided = module.provideStreamingRepository(streamingRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator that only wraps the constructor.
   */
  public static Factory<StreamingRepository> create(ApiModule module, Provider<StreamingRepositoryImpl> streamingRepositoryProvider) {
    return new ApiModule_ProvideStreamingRepositoryFactory(module, streamingRepositoryProvider);
  }
}
