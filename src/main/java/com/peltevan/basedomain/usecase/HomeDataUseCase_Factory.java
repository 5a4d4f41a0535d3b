/*
 * Builds a new HomeDataUseCase on each get() call. It first takes an A4PluDataRepository from
 * dataRepositoryProvider and passes it to the constructor. It then runs membersInjector on the
 * finished object before returning it. create() is a static shortcut that wraps both collaborators
 * in a factory.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.A4PluDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeDataUseCase_Factory implements Factory<HomeDataUseCase> {
  private final MembersInjector<HomeDataUseCase> membersInjector;

  private final Provider<A4PluDataRepository> dataRepositoryProvider;

  public HomeDataUseCase_Factory(MembersInjector<HomeDataUseCase> membersInjector, Provider<A4PluDataRepository> dataRepositoryProvider) {  
    // These null checks are Java asserts, so they run only when the JVM has assertions enabled;
    // otherwise a null is stored silently.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public HomeDataUseCase get() {  
    HomeDataUseCase instance =
        new HomeDataUseCase(dataRepositoryProvider.get());
    // Member injection runs after construction, so any injected fields or methods are not yet set
    // while the constructor body executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomeDataUseCase> create(MembersInjector<HomeDataUseCase> membersInjector, Provider<A4PluDataRepository> dataRepositoryProvider) {  
    return new HomeDataUseCase_Factory(membersInjector, dataRepositoryProvider);
  }
}
