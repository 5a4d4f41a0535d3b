/*
 * Dagger factory for ConfigUseCase: on each get() it takes a ConfigRepository from the provider,
 * constructs a new use case, and injects members into it, so there is no caching or sharing of
 * instances at this level.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigUseCase_Factory implements Factory<ConfigUseCase> {
  private final MembersInjector<ConfigUseCase> membersInjector;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public ConfigUseCase_Factory(
      MembersInjector<ConfigUseCase> membersInjector,
      Provider<ConfigRepository> configRepositoryProvider) {
    // These checks are active only when assertions are enabled; otherwise nulls pass through
    // unchecked until get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public ConfigUseCase get() {
    ConfigUseCase instance = new ConfigUseCase(configRepositoryProvider.get());
    // Must follow the constructor, since injection writes into an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ConfigUseCase> create(
      MembersInjector<ConfigUseCase> membersInjector,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new ConfigUseCase_Factory(membersInjector, configRepositoryProvider);
  }
}
