/*
 * Dagger factory that builds a BannerUseCase on every get(): it pulls a repository from the
 * provider, calls the constructor, and then applies member injection to the new object, so no
 * instance is shared between calls.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.A4PluDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerUseCase_Factory implements Factory<BannerUseCase> {
  private final MembersInjector<BannerUseCase> membersInjector;

  private final Provider<A4PluDataRepository> a4PluDataRepositoryProvider;

  public BannerUseCase_Factory(
      MembersInjector<BannerUseCase> membersInjector,
      Provider<A4PluDataRepository> a4PluDataRepositoryProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // as is and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert a4PluDataRepositoryProvider != null;
    this.a4PluDataRepositoryProvider = a4PluDataRepositoryProvider;
  }

  @Override
  public BannerUseCase get() {
    BannerUseCase instance = new BannerUseCase(a4PluDataRepositoryProvider.get());
    // Member injection has to follow construction because it works on the finished instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that is equivalent to calling the constructor with the same two arguments.
   */
  public static Factory<BannerUseCase> create(
      MembersInjector<BannerUseCase> membersInjector,
      Provider<A4PluDataRepository> a4PluDataRepositoryProvider) {
    return new BannerUseCase_Factory(membersInjector, a4PluDataRepositoryProvider);
  }
}
