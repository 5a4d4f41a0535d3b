/*
 * Dagger factory binding RechargeRepository. get() takes a RechargeRepositoryImp from its
 * provider, lets ApiModule.provoideRechargeRepository return it as the interface type, and rejects
 * a null result.
 */
package com.peltevan.basedata.module;

import com.peltevan.basedata.repository.RechargeRepositoryImp;
import com.peltevan.basedomain.repository.RechargeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvoideRechargeRepositoryFactory implements Factory<RechargeRepository> {
  private final ApiModule module;
  /**
   * Its type shows it supplies RechargeRepositoryImp objects; the same field name appears in
   * several of the repository factories.
   */
  private final Provider<RechargeRepositoryImp> streamingRepositoryProvider;

  public ApiModule_ProvoideRechargeRepositoryFactory(ApiModule module, Provider<RechargeRepositoryImp> streamingRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert streamingRepositoryProvider != null;
    this.streamingRepositoryProvider = streamingRepositoryProvider;
  }

  @Override
  public RechargeRepository get() {
    // The provider is asked on every call, so reuse of one recharge repository depends on that
    // provider.
    RechargeRepository provided = module.provoideRechargeRepository(streamingRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RechargeRepository> create(ApiModule module, Provider<RechargeRepositoryImp> streamingRepositoryProvider) {
    return new ApiModule_ProvoideRechargeRepositoryFactory(module, streamingRepositoryProvider);
  }
}
