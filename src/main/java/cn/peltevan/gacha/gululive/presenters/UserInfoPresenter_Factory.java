/*
 * Builds UserInfoPresenter instances for Dagger. Each get() takes a fresh PresenterProvide and
 * UserDataUseCase from its providers, passes them to the constructor, then runs the members
 * injector on the new object before returning it. create() is a static shorthand for the
 * constructor.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.UserDataUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<UserDataUseCase> userDataUseCaseProvider;

  public UserInfoPresenter_Factory(MembersInjector<UserInfoPresenter> membersInjector, Provider<PresenterProvide> presenterProvideProvider, Provider<UserDataUseCase> userDataUseCaseProvider) {  
    // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored and only fails with a NullPointerException when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert userDataUseCaseProvider != null;
    this.userDataUseCaseProvider = userDataUseCaseProvider;
  }

  @Override
  public UserInfoPresenter get() {  
    UserInfoPresenter instance = new UserInfoPresenter(presenterProvideProvider.get(), userDataUseCaseProvider.get());
    // Member injection runs after construction, so fields it sets are still unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserInfoPresenter> create(MembersInjector<UserInfoPresenter> membersInjector, Provider<PresenterProvide> presenterProvideProvider, Provider<UserDataUseCase> userDataUseCaseProvider) {  
    return new UserInfoPresenter_Factory(membersInjector, presenterProvideProvider, userDataUseCaseProvider);
  }
}
