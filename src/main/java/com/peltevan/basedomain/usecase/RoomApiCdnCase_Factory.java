/*
 * Creates RoomApiCdnCase objects. Each get() takes a repository from roomApiCdnRepositoryProvider,
 * hands it to the constructor and then runs the members injector over the result. create() offers
 * a static way to build the factory from the same two dependencies.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.RoomApiCdnRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomApiCdnCase_Factory implements Factory<RoomApiCdnCase> {
  private final MembersInjector<RoomApiCdnCase> membersInjector;

  private final Provider<RoomApiCdnRepository> roomApiCdnRepositoryProvider;

  public RoomApiCdnCase_Factory(
      MembersInjector<RoomApiCdnCase> membersInjector,
      Provider<RoomApiCdnRepository> roomApiCdnRepositoryProvider) {
    // These checks fire only with assertions enabled; without them a null provider is kept and
    // fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert roomApiCdnRepositoryProvider != null;
    this.roomApiCdnRepositoryProvider = roomApiCdnRepositoryProvider;
  }

  @Override
  public RoomApiCdnCase get() {
    RoomApiCdnCase instance = new RoomApiCdnCase(roomApiCdnRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RoomApiCdnCase> create(
      MembersInjector<RoomApiCdnCase> membersInjector,
      Provider<RoomApiCdnRepository> roomApiCdnRepositoryProvider) {
    return new RoomApiCdnCase_Factory(membersInjector, roomApiCdnRepositoryProvider);
  }
}
