/*
 * Supplies RechargeUseCase instances to Dagger by asking the provider for a RechargeRepository,
 * constructing the use case with it, and then applying member injection. The static create()
 * builds a factory from the same injector and provider pair.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.RechargeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeUseCase_Factory implements Factory<RechargeUseCase> {
  private final MembersInjector<RechargeUseCase> membersInjector;

  private final Provider<RechargeRepository> rechargeRepositoryProvider;

  public RechargeUseCase_Factory(
      MembersInjector<RechargeUseCase> membersInjector,
      Provider<RechargeRepository> rechargeRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert rechargeRepositoryProvider != null;
    this.rechargeRepositoryProvider = rechargeRepositoryProvider;
  }

  @Override
  public RechargeUseCase get() {
    // The constructor must run before injectMembers, because member injection needs an existing
    // object; every get() call yields a new use case.
    RechargeUseCase instance = new RechargeUseCase(rechargeRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RechargeUseCase> create(
      MembersInjector<RechargeUseCase> membersInjector,
      Provider<RechargeRepository> rechargeRepositoryProvider) {
    return new RechargeUseCase_Factory(membersInjector, rechargeRepositoryProvider);
  }
}
