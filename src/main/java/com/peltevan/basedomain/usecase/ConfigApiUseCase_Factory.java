/*
 * Dagger factory that builds ConfigApiUseCase instances. Each get() fetches a
 * ConfigApiDataRepository from its provider, passes it to the constructor, and then lets the
 * MembersInjector finish the object, so every call yields a fresh use case.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.ConfigApiDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigApiUseCase_Factory implements Factory<ConfigApiUseCase> {
  private final MembersInjector<ConfigApiUseCase> membersInjector;

  private final Provider<ConfigApiDataRepository> configApiDataRepositoryProvider;

  public ConfigApiUseCase_Factory(
      MembersInjector<ConfigApiUseCase> membersInjector,
      Provider<ConfigApiDataRepository> configApiDataRepositoryProvider) {
    // Assertions are often disabled at run time, so these lines cannot be relied on to reject
    // null; a null provider would fail on first use in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert configApiDataRepositoryProvider != null;
    this.configApiDataRepositoryProvider = configApiDataRepositoryProvider;
  }

  @Override
  public ConfigApiUseCase get() {
    ConfigApiUseCase instance = new ConfigApiUseCase(configApiDataRepositoryProvider.get());
    // Member injection must operate on a constructed object, which fixes the order of these two
    // steps.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ConfigApiUseCase> create(
      MembersInjector<ConfigApiUseCase> membersInjector,
      Provider<ConfigApiDataRepository> configApiDataRepositoryProvider) {
    return new ConfigApiUseCase_Factory(membersInjector, configApiDataRepositoryProvider);
  }
}
