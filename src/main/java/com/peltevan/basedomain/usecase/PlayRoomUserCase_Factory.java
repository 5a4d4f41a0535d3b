/*
 * Provides PlayRoomUserCase instances. get() pulls a PlayRoomDataRepository from
 * playRoomDataRepositoryProvider and constructs the use case with it. Before returning, it passes
 * the object through membersInjector. Every call yields a new instance built with whatever the
 * provider returns. create() is a static way to build the factory from the same two collaborators.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.PlayRoomDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayRoomUserCase_Factory implements Factory<PlayRoomUserCase> {
  private final MembersInjector<PlayRoomUserCase> membersInjector;

  private final Provider<PlayRoomDataRepository> playRoomDataRepositoryProvider;

  public PlayRoomUserCase_Factory(
      MembersInjector<PlayRoomUserCase> membersInjector,
      Provider<PlayRoomDataRepository> playRoomDataRepositoryProvider) {  
    // Only checked when the runtime has assertions turned on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert playRoomDataRepositoryProvider != null;
    this.playRoomDataRepositoryProvider = playRoomDataRepositoryProvider;
  }

  @Override
  public PlayRoomUserCase get() {  
    PlayRoomUserCase instance =
        new PlayRoomUserCase(playRoomDataRepositoryProvider.get());
    // Must follow the constructor call so members are injected into the finished instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlayRoomUserCase> create(
      MembersInjector<PlayRoomUserCase> membersInjector,
      Provider<PlayRoomDataRepository> playRoomDataRepositoryProvider) {  
    return new PlayRoomUserCase_Factory(membersInjector, playRoomDataRepositoryProvider);
  }
}
