/*
 * Produces LiveUseCase objects. Each get() call takes a LiveRepository from
 * liveRepositoryProvider, constructs a new use case with it and runs membersInjector on that
 * object. create() offers a static way to obtain the factory.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.LiveRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveUseCase_Factory implements Factory<LiveUseCase> {
  private final MembersInjector<LiveUseCase> membersInjector;

  private final Provider<LiveRepository> liveRepositoryProvider;

  public LiveUseCase_Factory(MembersInjector<LiveUseCase> membersInjector, Provider<LiveRepository> liveRepositoryProvider) {  
    // Enforced only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert liveRepositoryProvider != null;
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  @Override
  public LiveUseCase get() {  
    LiveUseCase instance =
        new LiveUseCase(liveRepositoryProvider.get());
    // Follows construction, since members can only be injected into an instance that already
    // exists.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LiveUseCase> create(MembersInjector<LiveUseCase> membersInjector, Provider<LiveRepository> liveRepositoryProvider) {  
    return new LiveUseCase_Factory(membersInjector, liveRepositoryProvider);
  }
}
