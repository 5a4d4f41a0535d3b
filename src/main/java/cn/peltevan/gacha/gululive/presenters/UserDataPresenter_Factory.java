/*
 * Creates UserDataPresenter objects: it takes a PresenterProvide from its provider, constructs the
 * presenter, and runs the members injector on it. Each get() returns a new instance.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataPresenter_Factory implements Factory<UserDataPresenter> {
  private final MembersInjector<UserDataPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  public UserDataPresenter_Factory(
      MembersInjector<UserDataPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider) {
    // These null checks take effect only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
  }

  @Override
  public UserDataPresenter get() {
    UserDataPresenter instance = new UserDataPresenter(presenterProvideProvider.get());
    // Field and method injection happens after the constructor, on the completed object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserDataPresenter> create(
      MembersInjector<UserDataPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider) {
    return new UserDataPresenter_Factory(membersInjector, presenterProvideProvider);
  }
}
