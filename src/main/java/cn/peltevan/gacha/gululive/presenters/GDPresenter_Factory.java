/*
 * Supplies GDPresenter objects to Dagger. get() takes a PresenterProvide and a RechargeUseCase
 * from the providers, constructs a fresh presenter, and applies the members injector before
 * returning it. Each call yields a separate instance.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.RechargeUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GDPresenter_Factory implements Factory<GDPresenter> {
  private final MembersInjector<GDPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<RechargeUseCase> rechargeUseCaseProvider;

  public GDPresenter_Factory(
      MembersInjector<GDPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RechargeUseCase> rechargeUseCaseProvider) {
    // These asserts are active only with assertions enabled; otherwise a null provider goes
    // unnoticed until get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert rechargeUseCaseProvider != null;
    this.rechargeUseCaseProvider = rechargeUseCaseProvider;
  }

  @Override
  public GDPresenter get() {
    GDPresenter instance =
        new GDPresenter(presenterProvideProvider.get(), rechargeUseCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GDPresenter> create(
      MembersInjector<GDPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RechargeUseCase> rechargeUseCaseProvider) {
    return new GDPresenter_Factory(membersInjector, presenterProvideProvider, rechargeUseCaseProvider);
  }
}
