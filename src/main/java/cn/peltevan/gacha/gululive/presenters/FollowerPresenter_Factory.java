/*
 * Creates FollowerPresenter objects for Dagger. get() pulls a PresenterProvide and a
 * UserDataUseCase from their providers, builds a new presenter with them, and runs the members
 * injector on it before returning. create() is a static shortcut to the constructor and adds no
 * caching.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.UserDataUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowerPresenter_Factory implements Factory<FollowerPresenter> {
  private final MembersInjector<FollowerPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<UserDataUseCase> userDataUseCaseProvider;

  public FollowerPresenter_Factory(
      MembersInjector<FollowerPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<UserDataUseCase> userDataUseCaseProvider) {
    // With assertions disabled these checks do nothing, and a null provider would only fail once
    // get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert userDataUseCaseProvider != null;
    this.userDataUseCaseProvider = userDataUseCaseProvider;
  }

  @Override
  public FollowerPresenter get() {
    FollowerPresenter instance =
        new FollowerPresenter(presenterProvideProvider.get(), userDataUseCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FollowerPresenter> create(
      MembersInjector<FollowerPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<UserDataUseCase> userDataUseCaseProvider) {
    return new FollowerPresenter_Factory(
        membersInjector, presenterProvideProvider, userDataUseCaseProvider);
  }
}
