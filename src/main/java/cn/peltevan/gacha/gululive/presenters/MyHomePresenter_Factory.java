/*
 * Creates MyHomePresenter instances for Dagger. Each get call takes a PresenterProvide and a
 * UserDataUseCase from the providers, calls the constructor with them, then runs the members
 * injector on the new object before returning it. The static create method wraps the same three
 * arguments in a new factory.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.UserDataUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyHomePresenter_Factory implements Factory<MyHomePresenter> {
  private final MembersInjector<MyHomePresenter> membersInjector;
  private final Provider<PresenterProvide> presenterProvideProvider;
  private final Provider<UserDataUseCase> userDataUseCaseProvider;

  public MyHomePresenter_Factory(
      MembersInjector<MyHomePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<UserDataUseCase> userDataUseCaseProvider) {
    // These checks fire only when assertions are enabled; otherwise a null provider is kept and
    // fails in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert userDataUseCaseProvider != null;
    this.userDataUseCaseProvider = userDataUseCaseProvider;
  }

  @Override
  public MyHomePresenter get() {
    MyHomePresenter instance =
        new MyHomePresenter(presenterProvideProvider.get(), userDataUseCaseProvider.get());
    // Injection of members happens after the constructor, so they see a fully built presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyHomePresenter> create(
      MembersInjector<MyHomePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<UserDataUseCase> userDataUseCaseProvider) {
    return new MyHomePresenter_Factory(
        membersInjector, presenterProvideProvider, userDataUseCaseProvider);
  }
}
