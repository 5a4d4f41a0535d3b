/*
 * Dagger factory that creates a new HisHomePresenter on every get() call. It builds the presenter
 * from the PresenterProvide and UserDataUseCase providers, then applies members injection.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.UserDataUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HisHomePresenter_Factory implements Factory<HisHomePresenter> {
  private final MembersInjector<HisHomePresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<UserDataUseCase> userDataUseCaseProvider;

  public HisHomePresenter_Factory(
      MembersInjector<HisHomePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<UserDataUseCase> userDataUseCaseProvider) {
    // Asserts are checked only when assertions are enabled. Otherwise a null provider is stored
    // and fails only once get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert userDataUseCaseProvider != null;
    this.userDataUseCaseProvider = userDataUseCaseProvider;
  }

  @Override
  public HisHomePresenter get() {
    HisHomePresenter instance =
        new HisHomePresenter(presenterProvideProvider.get(), userDataUseCaseProvider.get());
    // Members injection runs on the constructed instance, so it must come after the constructor.
    // The caller receives the presenter only when both steps are done.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point with the constructor's arguments. Each call returns a new factory.
   */
  public static Factory<HisHomePresenter> create(
      MembersInjector<HisHomePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<UserDataUseCase> userDataUseCaseProvider) {
    return new HisHomePresenter_Factory(
        membersInjector, presenterProvideProvider, userDataUseCaseProvider);
  }
}
