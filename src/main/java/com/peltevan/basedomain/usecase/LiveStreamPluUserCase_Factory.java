/*
 * Builds LiveStreamPluUserCase instances on demand. get() first calls
 * liveStreamPluRepositoryProvider.get() to obtain the repository. It then constructs the use case
 * around it and hands the result to membersInjector. The instance is returned only after that. A
 * new object comes back from every get(), and create() is a static route to the same factory.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.LiveStreamPluRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveStreamPluUserCase_Factory implements Factory<LiveStreamPluUserCase> {
  private final MembersInjector<LiveStreamPluUserCase> membersInjector;

  private final Provider<LiveStreamPluRepository> liveStreamPluRepositoryProvider;

  public LiveStreamPluUserCase_Factory(
      MembersInjector<LiveStreamPluUserCase> membersInjector,
      Provider<LiveStreamPluRepository> liveStreamPluRepositoryProvider) {  
    // Null checks use assert, so they take effect only when assertions are switched on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert liveStreamPluRepositoryProvider != null;
    this.liveStreamPluRepositoryProvider = liveStreamPluRepositoryProvider;
  }

  @Override
  public LiveStreamPluUserCase get() {  
    LiveStreamPluUserCase instance =
        new LiveStreamPluUserCase(liveStreamPluRepositoryProvider.get());
    // Comes after construction because member injection needs an existing instance to act on.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LiveStreamPluUserCase> create(
      MembersInjector<LiveStreamPluUserCase> membersInjector,
      Provider<LiveStreamPluRepository> liveStreamPluRepositoryProvider) {  
    return new LiveStreamPluUserCase_Factory(membersInjector, liveStreamPluRepositoryProvider);
  }
}
