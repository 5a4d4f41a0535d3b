/*
 * Dagger factory that produces EntertainmentUsecase objects. Each get() obtains an
 * EntertainmentRepository from its provider, wraps it in a new EntertainmentUsecase, and runs
 * member injection before returning it. A caller asking for the EntertainmentRepository interface
 * is not served by this factory; it only builds the concrete use case type.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.EntertainmentRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntertainmentUsecase_Factory implements Factory<EntertainmentUsecase> {
  private final MembersInjector<EntertainmentUsecase> membersInjector;

  private final Provider<EntertainmentRepository> entertainmentRepositoryProvider;

  public EntertainmentUsecase_Factory(
      MembersInjector<EntertainmentUsecase> membersInjector,
      Provider<EntertainmentRepository> entertainmentRepositoryProvider) {
    // These null checks do something only when assertions are enabled; otherwise a null provider
    // goes undetected until get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert entertainmentRepositoryProvider != null;
    this.entertainmentRepositoryProvider = entertainmentRepositoryProvider;
  }

  @Override
  public EntertainmentUsecase get() {
    EntertainmentUsecase instance =
        new EntertainmentUsecase(entertainmentRepositoryProvider.get());
    // Injection needs the constructed instance, so this call has to come after construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EntertainmentUsecase> create(
      MembersInjector<EntertainmentUsecase> membersInjector,
      Provider<EntertainmentRepository> entertainmentRepositoryProvider) {
    return new EntertainmentUsecase_Factory(membersInjector, entertainmentRepositoryProvider);
  }
}
