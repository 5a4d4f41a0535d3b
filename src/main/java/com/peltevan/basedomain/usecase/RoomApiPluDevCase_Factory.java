/*
 * Produces RoomApiPluDevCase instances for Dagger. A repository from the provider feeds the
 * constructor, and the members injector then completes the new object before get() returns it.
 * create() wraps both dependencies in a new factory.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.RoomApiPluDevRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomApiPluDevCase_Factory implements Factory<RoomApiPluDevCase> {
  private final MembersInjector<RoomApiPluDevCase> membersInjector;

  private final Provider<RoomApiPluDevRepository> roomApiPluDevRepositoryProvider;

  public RoomApiPluDevCase_Factory(
      MembersInjector<RoomApiPluDevCase> membersInjector,
      Provider<RoomApiPluDevRepository> roomApiPluDevRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert roomApiPluDevRepositoryProvider != null;
    this.roomApiPluDevRepositoryProvider = roomApiPluDevRepositoryProvider;
  }

  @Override
  public RoomApiPluDevCase get() {
    // This factory asks the provider afresh on every get(); whether instances end up sharing one
    // repository depends on how that provider is bound.
    RoomApiPluDevCase instance =
        new RoomApiPluDevCase(roomApiPluDevRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RoomApiPluDevCase> create(
      MembersInjector<RoomApiPluDevCase> membersInjector,
      Provider<RoomApiPluDevRepository> roomApiPluDevRepositoryProvider) {
    return new RoomApiPluDevCase_Factory(membersInjector, roomApiPluDevRepositoryProvider);
  }
}
