/*
 * Produces FollowPresenter instances for Dagger. get() takes a PresenterProvide and a
 * UserDataUseCase from the stored providers, calls the constructor, and then lets the members
 * injector fill any injected members. Every call builds a new presenter, and the providers are
 * asked again each time.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.UserDataUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowPresenter_Factory implements Factory<FollowPresenter> {
  private final MembersInjector<FollowPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<UserDataUseCase> userDataUseCaseProvider;

  public FollowPresenter_Factory(
      MembersInjector<FollowPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<UserDataUseCase> userDataUseCaseProvider) {
    // These asserts run only when assertions are enabled; without them a null provider is kept and
    // fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert userDataUseCaseProvider != null;
    this.userDataUseCaseProvider = userDataUseCaseProvider;
  }

  @Override
  public FollowPresenter get() {
    FollowPresenter instance =
        new FollowPresenter(presenterProvideProvider.get(), userDataUseCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FollowPresenter> create(
      MembersInjector<FollowPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<UserDataUseCase> userDataUseCaseProvider) {
    return new FollowPresenter_Factory(
        membersInjector, presenterProvideProvider, userDataUseCaseProvider);
  }
}
