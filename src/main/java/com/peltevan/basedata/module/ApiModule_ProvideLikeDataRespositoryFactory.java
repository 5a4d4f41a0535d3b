/*
 * Dagger factory binding LikeDataRepository. get() reads a LikeDataRepositoryImpl from
 * likeDataRepositoryProvider, passes it to ApiModule.provideLikeDataRespository and returns the
 * module's answer.
 */
package com.peltevan.basedata.module;

import com.peltevan.basedata.repository.LikeDataRepositoryImpl;
import com.peltevan.basedomain.repository.LikeDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideLikeDataRespositoryFactory implements Factory<LikeDataRepository> {
  private final ApiModule module;
  private final Provider<LikeDataRepositoryImpl> likeDataRepositoryProvider;

  public ApiModule_ProvideLikeDataRespositoryFactory(ApiModule module, Provider<LikeDataRepositoryImpl> likeDataRepositoryProvider) {
    // Null checks here run only with assertions enabled, so on a build without them a null
    // provider only surfaces as an exception on the first get().
    assert module != null;
    this.module = module;
    assert likeDataRepositoryProvider != null;
    this.likeDataRepositoryProvider = likeDataRepositoryProvider;
  }

  @Override
  public LikeDataRepository get() {
    // This factory only relays whatever the module returns, once it is checked for null.
    LikeDataRepository provided = module.provideLikeDataRespository(likeDataRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LikeDataRepository> create(ApiModule module, Provider<LikeDataRepositoryImpl> likeDataRepositoryProvider) {
    return new ApiModule_ProvideLikeDataRespositoryFactory(module, likeDataRepositoryProvider);
  }
}
