/*
 * Dagger factory that creates a new GFChangePresenter on every get() call. It passes the current
 * PresenterProvide and RechargeUseCase from their providers to the constructor, then runs members
 * injection on the new object.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.RechargeUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GFChangePresenter_Factory implements Factory<GFChangePresenter> {
  private final MembersInjector<GFChangePresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<RechargeUseCase> rechargeUseCaseProvider;

  public GFChangePresenter_Factory(
      MembersInjector<GFChangePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RechargeUseCase> rechargeUseCaseProvider) {
    // Java asserts run only when assertions are enabled, so in a normal run a null argument is
    // stored as is and only shows up when get() calls into it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert rechargeUseCaseProvider != null;
    this.rechargeUseCaseProvider = rechargeUseCaseProvider;
  }

  @Override
  public GFChangePresenter get() {
    GFChangePresenter instance =
        new GFChangePresenter(presenterProvideProvider.get(), rechargeUseCaseProvider.get());
    // Members injection needs a constructed instance, so it has to follow the constructor. The
    // presenter is returned only after both steps are done.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that takes the same three arguments as the constructor and returns a new
   * factory each time.
   */
  public static Factory<GFChangePresenter> create(
      MembersInjector<GFChangePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RechargeUseCase> rechargeUseCaseProvider) {
    return new GFChangePresenter_Factory(
        membersInjector, presenterProvideProvider, rechargeUseCaseProvider);
  }
}
