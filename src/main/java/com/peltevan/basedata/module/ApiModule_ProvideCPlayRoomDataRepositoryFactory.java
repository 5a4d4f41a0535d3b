/*
 * Supplies PlayRoomDataRepository: get() obtains a PlayRoomDataRepositoryImpl from its provider,
 * hands it to ApiModule.provideCPlayRoomDataRepository, and returns it, throwing
 * NullPointerException if the module gives null. The factory stores only the module and the
 * provider, so whether one instance is reused depends on the provider it was given.
 */
package com.peltevan.basedata.module;

import com.peltevan.basedata.repository.PlayRoomDataRepositoryImpl;
import com.peltevan.basedomain.repository.PlayRoomDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideCPlayRoomDataRepositoryFactory implements Factory<PlayRoomDataRepository> {
  private final ApiModule module;
  private final Provider<PlayRoomDataRepositoryImpl> streamingRepositoryProvider;

  public ApiModule_ProvideCPlayRoomDataRepositoryFactory(ApiModule module, Provider<PlayRoomDataRepositoryImpl> streamingRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert streamingRepositoryProvider != null;
    this.streamingRepositoryProvider = streamingRepositoryProvider;
  }

  @Override 
  public PlayRoomDataRepository get() {  
    PlayRoomDataRepository provided = module.provideCPlayRoomDataRepository(streamingRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The static entry point; it only calls the constructor with the same two arguments.
   */
  public static Factory<PlayRoomDataRepository> create(ApiModule module, Provider<PlayRoomDataRepositoryImpl> streamingRepositoryProvider) {  
    return new ApiModule_ProvideCPlayRoomDataRepositoryFactory(module, streamingRepositoryProvider);
  }
}
