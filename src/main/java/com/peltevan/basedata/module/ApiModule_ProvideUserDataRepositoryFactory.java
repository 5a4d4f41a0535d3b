/*
 * Dagger factory binding UserDataRepository. get() takes a UserDataRepositoryImpl from
 * dataRepositoryProvider, passes it to ApiModule.provideUserDataRepository and returns that value
 * once it is known not to be null.
 */
package com.peltevan.basedata.module;

import com.peltevan.basedata.repository.UserDataRepositoryImpl;
import com.peltevan.basedomain.repository.UserDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideUserDataRepositoryFactory implements Factory<UserDataRepository> {
  private final ApiModule module;
  private final Provider<UserDataRepositoryImpl> dataRepositoryProvider;

  public ApiModule_ProvideUserDataRepositoryFactory(ApiModule module, Provider<UserDataRepositoryImpl> dataRepositoryProvider) {
    // Assertions are off unless enabled at runtime, so these checks may not run; a null provider
    // would then fail on the first get().
    assert module != null;
    this.module = module;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public UserDataRepository get() {
    UserDataRepository provided = module.provideUserDataRepository(dataRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserDataRepository> create(ApiModule module, Provider<UserDataRepositoryImpl> dataRepositoryProvider) {
    return new ApiModule_ProvideUserDataRepositoryFactory(module, dataRepositoryProvider);
  }
}
