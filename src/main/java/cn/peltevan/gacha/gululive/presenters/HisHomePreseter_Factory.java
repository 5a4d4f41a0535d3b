/*
 * Dagger factory that creates a new HisHomePreseter on every get() call. It builds the presenter
 * from the PresenterProvide and UserDataUseCase providers, then applies members injection.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.UserDataUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HisHomePreseter_Factory implements Factory<HisHomePreseter> {
  private final MembersInjector<HisHomePreseter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<UserDataUseCase> userDataUseCaseProvider;

  public HisHomePreseter_Factory(
      MembersInjector<HisHomePreseter> membersInjector,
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
  public HisHomePreseter get() {
    HisHomePreseter instance =
        new HisHomePreseter(presenterProvideProvider.get(), userDataUseCaseProvider.get());
    // Members injection needs the finished instance, so it follows the constructor. The presenter
    // is returned only after both steps.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point with the constructor's arguments. Each call returns a new factory.
   */
  public static Factory<HisHomePreseter> create(
      MembersInjector<HisHomePreseter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<UserDataUseCase> userDataUseCaseProvider) {
    return new HisHomePreseter_Factory(
        membersInjector, presenterProvideProvider, userDataUseCaseProvider);
  }
}
