/*
 * Dagger factory binding PlayBackDataRepositoty. get() reads a PlayBackDataRepositoryImp from
 * roomAPiCdnRepositoryProvider, whose type, not its name, tells what it supplies. It then returns
 * the result of ApiModule.providePlayBackDataRepository.
 */
package com.peltevan.basedata.module;

import com.peltevan.basedata.repository.PlayBackDataRepositoryImp;
import com.peltevan.basedomain.repository.PlayBackDataRepositoty;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvidePlayBackDataRepositoryFactory implements Factory<PlayBackDataRepositoty> {
  private final ApiModule module;
  /**
   * Holds the provider of the playback implementation, not of a room CDN repository.
   */
  private final Provider<PlayBackDataRepositoryImp> roomAPiCdnRepositoryProvider;

  public ApiModule_ProvidePlayBackDataRepositoryFactory(ApiModule module, Provider<PlayBackDataRepositoryImp> roomAPiCdnRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert roomAPiCdnRepositoryProvider != null;
    this.roomAPiCdnRepositoryProvider = roomAPiCdnRepositoryProvider;
  }

  @Override
  public PlayBackDataRepositoty get() {
    PlayBackDataRepositoty provided = module.providePlayBackDataRepository(roomAPiCdnRepositoryProvider.get());
    // Checked so that a null from the module fails here, at injection, with a message naming the
    // non-@Nullable rule.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PlayBackDataRepositoty> create(ApiModule module, Provider<PlayBackDataRepositoryImp> roomAPiCdnRepositoryProvider) {
    return new ApiModule_ProvidePlayBackDataRepositoryFactory(module, roomAPiCdnRepositoryProvider);
  }
}
