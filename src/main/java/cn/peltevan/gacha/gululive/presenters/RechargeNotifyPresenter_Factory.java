/*
 * Supplies RechargeNotifyPresenter instances. On each get() it fetches a PresenterProvide and a
 * RechargeUseCase from its providers, constructs the presenter, and lets the members injector
 * finish it before returning. No instance is remembered between calls.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.RechargeUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeNotifyPresenter_Factory implements Factory<RechargeNotifyPresenter> {
  private final MembersInjector<RechargeNotifyPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<RechargeUseCase> rechargeUseCaseProvider;

  public RechargeNotifyPresenter_Factory(
      MembersInjector<RechargeNotifyPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RechargeUseCase> rechargeUseCaseProvider) {
    // These checks guard against null only when the JVM runs with assertions enabled. Otherwise a
    // null is kept and fails on first use in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert rechargeUseCaseProvider != null;
    this.rechargeUseCaseProvider = rechargeUseCaseProvider;
  }

  @Override
  public RechargeNotifyPresenter get() {
    // The providers are asked for values on every call, so sharing of the use case depends on how
    // those providers are scoped.
    RechargeNotifyPresenter instance =
        new RechargeNotifyPresenter(presenterProvideProvider.get(), rechargeUseCaseProvider.get());
    // Runs after construction, so the constructor never sees injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Convenience static creator mirroring the constructor.
   */
  public static Factory<RechargeNotifyPresenter> create(
      MembersInjector<RechargeNotifyPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RechargeUseCase> rechargeUseCaseProvider) {
    return new RechargeNotifyPresenter_Factory(membersInjector, presenterProvideProvider, rechargeUseCaseProvider);
  }
}
