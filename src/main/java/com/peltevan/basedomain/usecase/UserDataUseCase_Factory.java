/*
 * Supplies UserDataUseCase instances. Each get() takes a repository from
 * userDataRepositoryProvider, constructs the use case and runs the members injector on it before
 * returning. create() builds the factory statically from the same two dependencies.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataUseCase_Factory implements Factory<UserDataUseCase> {
  private final MembersInjector<UserDataUseCase> membersInjector;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public UserDataUseCase_Factory(
      MembersInjector<UserDataUseCase> membersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    // These null checks depend on assertions being enabled at run time; when they are off, a null
    // slips through to get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserDataUseCase get() {
    UserDataUseCase instance = new UserDataUseCase(userDataRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserDataUseCase> create(
      MembersInjector<UserDataUseCase> membersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new UserDataUseCase_Factory(membersInjector, userDataRepositoryProvider);
  }
}
