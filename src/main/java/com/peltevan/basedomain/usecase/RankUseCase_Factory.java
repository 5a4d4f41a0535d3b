/*
 * Builds RankUseCase objects for Dagger. get() takes a LiveRepository from the provider, passes it
 * to the constructor, then runs the members injector on the new object. create() is a static
 * shortcut that wraps the same two dependencies.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.LiveRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankUseCase_Factory implements Factory<RankUseCase> {
  private final MembersInjector<RankUseCase> membersInjector;

  private final Provider<LiveRepository> liveRepositoryProvider;

  public RankUseCase_Factory(
      MembersInjector<RankUseCase> membersInjector,
      Provider<LiveRepository> liveRepositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null is stored and shows up
    // as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert liveRepositoryProvider != null;
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  @Override
  public RankUseCase get() {
    RankUseCase instance = new RankUseCase(liveRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RankUseCase> create(
      MembersInjector<RankUseCase> membersInjector,
      Provider<LiveRepository> liveRepositoryProvider) {
    return new RankUseCase_Factory(membersInjector, liveRepositoryProvider);
  }
}
