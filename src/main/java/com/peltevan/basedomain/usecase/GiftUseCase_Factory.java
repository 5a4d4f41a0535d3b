/*
 * Dagger factory that makes a new GiftUseCase on each get(). It pulls a GiftApiDataRepository from
 * the provider, calls the constructor, and then completes the object through the MembersInjector.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.GiftApiDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftUseCase_Factory implements Factory<GiftUseCase> {
  private final MembersInjector<GiftUseCase> membersInjector;

  private final Provider<GiftApiDataRepository> giftApiDataRepositoryProvider;

  public GiftUseCase_Factory(
      MembersInjector<GiftUseCase> membersInjector,
      Provider<GiftApiDataRepository> giftApiDataRepositoryProvider) {
    // The asserts only fire when assertions are enabled; in other cases a null provider fails
    // later, when get() invokes it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert giftApiDataRepositoryProvider != null;
    this.giftApiDataRepositoryProvider = giftApiDataRepositoryProvider;
  }

  @Override
  public GiftUseCase get() {
    GiftUseCase instance = new GiftUseCase(giftApiDataRepositoryProvider.get());
    // This step needs the finished instance and therefore comes after the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GiftUseCase> create(
      MembersInjector<GiftUseCase> membersInjector,
      Provider<GiftApiDataRepository> giftApiDataRepositoryProvider) {
    return new GiftUseCase_Factory(membersInjector, giftApiDataRepositoryProvider);
  }
}
