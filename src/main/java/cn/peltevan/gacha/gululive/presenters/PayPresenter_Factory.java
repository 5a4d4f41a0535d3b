/*
 * Builds PayPresenter instances for the dependency graph. get() takes a PresenterProvide and a
 * RechargeUseCase from their providers, passes them to the constructor, and then runs the members
 * injector on the new object before returning it. Each call to get() yields a fresh presenter.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.RechargeUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final MembersInjector<PayPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<RechargeUseCase> rechargeUseCaseProvider;

  public PayPresenter_Factory(
      MembersInjector<PayPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RechargeUseCase> rechargeUseCaseProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and the NullPointerException surfaces later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert rechargeUseCaseProvider != null;
    this.rechargeUseCaseProvider = rechargeUseCaseProvider;
  }

  @Override
  public PayPresenter get() {
    // The constructor runs first and member injection second, so any injected fields are set only
    // after the constructor has finished.
    PayPresenter instance =
        new PayPresenter(presenterProvideProvider.get(), rechargeUseCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * A static shortcut to the constructor with the same three arguments.
   */
  public static Factory<PayPresenter> create(
      MembersInjector<PayPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RechargeUseCase> rechargeUseCaseProvider) {
    return new PayPresenter_Factory(membersInjector, presenterProvideProvider, rechargeUseCaseProvider);
  }
}
