/*
 * Supplies ConfigRepository by passing the ConfigRepositoryImpl from streamingRepositoryProvider
 * through ApiModule.provideConfigRepository. The field name is shared with other factories in this
 * module and says nothing about the type it carries. A null result from the module throws
 * NullPointerException instead of being injected.
 */
package com.peltevan.basedata.module;

import com.peltevan.basedata.repository.ConfigRepositoryImpl;
import com.peltevan.basedomain.repository.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final ApiModule module;
  private final Provider<ConfigRepositoryImpl> streamingRepositoryProvider;

  public ApiModule_ProvideConfigRepositoryFactory(ApiModule module, Provider<ConfigRepositoryImpl> streamingRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert streamingRepositoryProvider != null;
    this.streamingRepositoryProvider = streamingRepositoryProvider;
  }

  @Override 
  public ConfigRepository get() {  
    ConfigRepository provided = module.provideConfigRepository(streamingRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    // Returns whatever instance the provider produced, since the module method returns its
    // argument unchanged.
    return provided;
  }

  public static Factory<ConfigRepository> create(ApiModule module, Provider<ConfigRepositoryImpl> streamingRepositoryProvider) {  
    return new ApiModule_ProvideConfigRepositoryFactory(module, streamingRepositoryProvider);
  }
}
