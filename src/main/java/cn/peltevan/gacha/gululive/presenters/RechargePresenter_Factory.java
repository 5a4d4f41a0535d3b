/*
 * Builds RechargePresenter instances for the dependency graph. get() takes a PresenterProvide and
 * a RechargeUseCase from their providers and passes them to the constructor. It then hands the new
 * object to the members injector before returning it. Nothing is cached here, so each get() call
 * produces a new presenter.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.RechargeUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  private final MembersInjector<RechargePresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<RechargeUseCase> rechargeUseCaseProvider;

  public RechargePresenter_Factory(
      MembersInjector<RechargePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RechargeUseCase> rechargeUseCaseProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert rechargeUseCaseProvider != null;
    this.rechargeUseCaseProvider = rechargeUseCaseProvider;
  }

  @Override
  public RechargePresenter get() {
    RechargePresenter instance =
        new RechargePresenter(presenterProvideProvider.get(), rechargeUseCaseProvider.get());
    // Field and method injection runs on the finished object after the constructor returns, so
    // injected members are not set while the constructor executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RechargePresenter> create(
      MembersInjector<RechargePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RechargeUseCase> rechargeUseCaseProvider) {
    return new RechargePresenter_Factory(
        membersInjector, presenterProvideProvider, rechargeUseCaseProvider);
  }
}
