/*
 * Produces HomeFlowUseCase objects for the injector. get() pulls a HomeLiveRepository from
 * homeLiveRepositoryProvider and constructs the use case with it. It then lets membersInjector
 * finish the new instance. No instance is kept, so two get() calls yield two separate objects,
 * each with whatever repository the provider returns at that moment.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.HomeLiveRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFlowUseCase_Factory implements Factory<HomeFlowUseCase> {
  private final MembersInjector<HomeFlowUseCase> membersInjector;

  private final Provider<HomeLiveRepository> homeLiveRepositoryProvider;

  public HomeFlowUseCase_Factory(
      MembersInjector<HomeFlowUseCase> membersInjector,
      Provider<HomeLiveRepository> homeLiveRepositoryProvider) {  
    // The asserts guard against null collaborators only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert homeLiveRepositoryProvider != null;
    this.homeLiveRepositoryProvider = homeLiveRepositoryProvider;
  }

  @Override
  public HomeFlowUseCase get() {  
    HomeFlowUseCase instance =
        new HomeFlowUseCase(homeLiveRepositoryProvider.get());
    // Injection of members has to follow construction because the instance does not exist until
    // the constructor returns.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomeFlowUseCase> create(
      MembersInjector<HomeFlowUseCase> membersInjector,
      Provider<HomeLiveRepository> homeLiveRepositoryProvider) {  
    return new HomeFlowUseCase_Factory(membersInjector, homeLiveRepositoryProvider);
  }
}
