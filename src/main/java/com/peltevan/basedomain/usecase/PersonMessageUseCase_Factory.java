/*
 * Supplies PersonMessageUseCase instances. get() asks dataRepositoryProvider for an
 * A4PluDataRepository and passes it to the constructor. It then applies membersInjector to the new
 * object and returns it. No instance is held between calls, so each get() returns a distinct use
 * case. create() is a static helper equivalent to calling the constructor.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.A4PluDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonMessageUseCase_Factory implements Factory<PersonMessageUseCase> {
  private final MembersInjector<PersonMessageUseCase> membersInjector;

  private final Provider<A4PluDataRepository> dataRepositoryProvider;

  public PersonMessageUseCase_Factory(MembersInjector<PersonMessageUseCase> membersInjector, Provider<A4PluDataRepository> dataRepositoryProvider) {  
    // Assert-based checks, active only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public PersonMessageUseCase get() {  
    PersonMessageUseCase instance =
        new PersonMessageUseCase(dataRepositoryProvider.get());
    // Runs after the constructor so injection acts on the finished object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PersonMessageUseCase> create(MembersInjector<PersonMessageUseCase> membersInjector, Provider<A4PluDataRepository> dataRepositoryProvider) {  
    return new PersonMessageUseCase_Factory(membersInjector, dataRepositoryProvider);
  }
}
