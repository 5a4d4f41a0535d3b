/*
 * Dagger factory binding GiftDataRepository. Each get() takes a GiftDataRepositoryImpl from the
 * provider, passes it through ApiModule.provideGiftDataRepository and returns the module's result
 * as the interface type.
 */
package com.peltevan.basedata.module;

import com.peltevan.basedata.repository.GiftDataRepositoryImpl;
import com.peltevan.basedomain.repository.GiftDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideGiftDataRepositoryFactory implements Factory<GiftDataRepository> {
  private final ApiModule module;
  private final Provider<GiftDataRepositoryImpl> streamingRepositoryProvider;

  public ApiModule_ProvideGiftDataRepositoryFactory(ApiModule module, Provider<GiftDataRepositoryImpl> streamingRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert streamingRepositoryProvider != null;
    this.streamingRepositoryProvider = streamingRepositoryProvider;
  }

  @Override
  public GiftDataRepository get() {
    // The provider is read on every call, so a new implementation object appears each time unless
    // that provider itself reuses one.
    GiftDataRepository provided = module.provideGiftDataRepository(streamingRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * create only wraps the constructor, so its arguments get the same assert checks.
   */
  public static Factory<GiftDataRepository> create(ApiModule module, Provider<GiftDataRepositoryImpl> streamingRepositoryProvider) {
    return new ApiModule_ProvideGiftDataRepositoryFactory(module, streamingRepositoryProvider);
  }
}
