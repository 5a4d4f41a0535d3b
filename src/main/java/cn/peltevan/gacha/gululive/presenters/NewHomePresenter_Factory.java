/*
 * Creates NewHomePresenter instances for Dagger. Each get call takes a PresenterProvide and a
 * HomeFlowUseCase from the providers, calls the constructor with them, and then runs the members
 * injector on the new object before returning it. The static create method wraps the same three
 * arguments in a new factory.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.HomeFlowUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewHomePresenter_Factory implements Factory<NewHomePresenter> {
  private final MembersInjector<NewHomePresenter> membersInjector;
  private final Provider<PresenterProvide> presenterProvideProvider;
  private final Provider<HomeFlowUseCase> homeFlowUseCaseProvider;

  public NewHomePresenter_Factory(
      MembersInjector<NewHomePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<HomeFlowUseCase> homeFlowUseCaseProvider) {
    // These checks run only with assertions enabled; otherwise a null provider fails later, in
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert homeFlowUseCaseProvider != null;
    this.homeFlowUseCaseProvider = homeFlowUseCaseProvider;
  }

  @Override
  public NewHomePresenter get() {
    NewHomePresenter instance =
        new NewHomePresenter(presenterProvideProvider.get(), homeFlowUseCaseProvider.get());
    // Members are injected after construction, so they see a fully built presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewHomePresenter> create(
      MembersInjector<NewHomePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<HomeFlowUseCase> homeFlowUseCaseProvider) {
    return new NewHomePresenter_Factory(
        membersInjector, presenterProvideProvider, homeFlowUseCaseProvider);
  }
}
