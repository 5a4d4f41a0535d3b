/*
 * Supplies LiveApiPluCase objects to the injector. get() resolves a LiveApiPluDataRepository
 * through liveApiPluDataRepositoryProvider and passes it to the LiveApiPluCase constructor.
 * membersInjector then completes the new instance before it is returned. Nothing is cached, so
 * each get() call builds another use case. create() is a static helper that yields the same
 * factory as the constructor.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.LiveApiPluDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveApiPluCase_Factory implements Factory<LiveApiPluCase> {
  private final MembersInjector<LiveApiPluCase> membersInjector;

  private final Provider<LiveApiPluDataRepository> liveApiPluDataRepositoryProvider;

  public LiveApiPluCase_Factory(
      MembersInjector<LiveApiPluCase> membersInjector,
      Provider<LiveApiPluDataRepository> liveApiPluDataRepositoryProvider) {  
    // Both collaborators are checked with assert, which only executes when the runtime enables
    // assertions.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert liveApiPluDataRepositoryProvider != null;
    this.liveApiPluDataRepositoryProvider = liveApiPluDataRepositoryProvider;
  }

  @Override
  public LiveApiPluCase get() {  
    LiveApiPluCase instance =
        new LiveApiPluCase(liveApiPluDataRepositoryProvider.get());
    // Member injection is applied to the constructed object, so it must come after the new call.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LiveApiPluCase> create(
      MembersInjector<LiveApiPluCase> membersInjector,
      Provider<LiveApiPluDataRepository> liveApiPluDataRepositoryProvider) {  
    return new LiveApiPluCase_Factory(membersInjector, liveApiPluDataRepositoryProvider);
  }
}
