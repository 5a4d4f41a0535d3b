/*
 * Dagger factory that creates a new HomePrensenter on every get() call. It builds the presenter
 * from the PresenterProvide and HomeFlowUseCase providers, then applies members injection.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.HomeFlowUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePrensenter_Factory implements Factory<HomePrensenter> {
  private final MembersInjector<HomePrensenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<HomeFlowUseCase> homeFlowUseCaseProvider;

  public HomePrensenter_Factory(
      MembersInjector<HomePrensenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<HomeFlowUseCase> homeFlowUseCaseProvider) {
    // Asserts are checked only when assertions are enabled. Otherwise a null provider is stored
    // and fails only once get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert homeFlowUseCaseProvider != null;
    this.homeFlowUseCaseProvider = homeFlowUseCaseProvider;
  }

  @Override
  public HomePrensenter get() {
    HomePrensenter instance =
        new HomePrensenter(presenterProvideProvider.get(), homeFlowUseCaseProvider.get());
    // Members injection needs a constructed object, so it must run after the constructor. The
    // caller receives the presenter with both steps done.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point with the constructor's arguments. Each call returns a new factory.
   */
  public static Factory<HomePrensenter> create(
      MembersInjector<HomePrensenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<HomeFlowUseCase> homeFlowUseCaseProvider) {
    return new HomePrensenter_Factory(
        membersInjector, presenterProvideProvider, homeFlowUseCaseProvider);
  }
}
