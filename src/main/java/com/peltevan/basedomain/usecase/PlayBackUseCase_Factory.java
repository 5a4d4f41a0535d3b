/*
 * Creates PlayBackUseCase objects for the injector. get() obtains a PlayBackDataRepositoty from
 * playBackListProvider, builds the use case and lets membersInjector complete it. A fresh instance
 * comes from each get() call. create() wraps the same arguments in a new factory.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.PlayBackDataRepositoty;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayBackUseCase_Factory implements Factory<PlayBackUseCase> {
  private final MembersInjector<PlayBackUseCase> membersInjector;

  private final Provider<PlayBackDataRepositoty> playBackListProvider;

  public PlayBackUseCase_Factory(MembersInjector<PlayBackUseCase> membersInjector, Provider<PlayBackDataRepositoty> playBackListProvider) {  
    // These guards are asserts and do nothing when assertions are disabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert playBackListProvider != null;
    this.playBackListProvider = playBackListProvider;
  }

  @Override
  public PlayBackUseCase get() {  
    PlayBackUseCase instance =
        new PlayBackUseCase(playBackListProvider.get());
    // Placed after construction because member injection requires the object to exist.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlayBackUseCase> create(MembersInjector<PlayBackUseCase> membersInjector, Provider<PlayBackDataRepositoty> playBackListProvider) {  
    return new PlayBackUseCase_Factory(membersInjector, playBackListProvider);
  }
}
