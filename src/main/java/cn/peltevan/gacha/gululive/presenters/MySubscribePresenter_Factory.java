/*
 * Creates MySubscribePresenter instances for Dagger. Each get call takes a PresenterProvide and a
 * UserDataUseCase from the providers, passes them to the constructor, and then has the members
 * injector fill injected members of the new object. The static create method builds the factory
 * from the same three arguments.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.UserDataUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySubscribePresenter_Factory implements Factory<MySubscribePresenter> {
  private final MembersInjector<MySubscribePresenter> membersInjector;
  private final Provider<PresenterProvide> presenterProvideProvider;
  private final Provider<UserDataUseCase> userDataUseCaseProvider;

  public MySubscribePresenter_Factory(
      MembersInjector<MySubscribePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<UserDataUseCase> userDataUseCaseProvider) {
    // These assertions check for null only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert userDataUseCaseProvider != null;
    this.userDataUseCaseProvider = userDataUseCaseProvider;
  }

  @Override
  public MySubscribePresenter get() {
    MySubscribePresenter instance =
        new MySubscribePresenter(presenterProvideProvider.get(), userDataUseCaseProvider.get());
    // Member injection follows construction, so injected members see the finished presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MySubscribePresenter> create(
      MembersInjector<MySubscribePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<UserDataUseCase> userDataUseCaseProvider) {
    return new MySubscribePresenter_Factory(
        membersInjector, presenterProvideProvider, userDataUseCaseProvider);
  }
}
