/*
 * Dagger factory for GiftUserCase: each get() takes a GiftDataRepository from the provider,
 * constructs the use case, and runs member injection, so every caller receives a separate
 * instance.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.GiftDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftUserCase_Factory implements Factory<GiftUserCase> {
  private final MembersInjector<GiftUserCase> membersInjector;

  private final Provider<GiftDataRepository> giftDataRepositoryProvider;

  public GiftUserCase_Factory(
      MembersInjector<GiftUserCase> membersInjector,
      Provider<GiftDataRepository> giftDataRepositoryProvider) {
    // These checks only take effect when assertions are enabled; otherwise a null is stored and
    // the failure appears later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert giftDataRepositoryProvider != null;
    this.giftDataRepositoryProvider = giftDataRepositoryProvider;
  }

  @Override
  public GiftUserCase get() {
    GiftUserCase instance = new GiftUserCase(giftDataRepositoryProvider.get());
    // Must run after the constructor, since member injection fills in the existing object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GiftUserCase> create(
      MembersInjector<GiftUserCase> membersInjector,
      Provider<GiftDataRepository> giftDataRepositoryProvider) {
    return new GiftUserCase_Factory(membersInjector, giftDataRepositoryProvider);
  }
}
