/*
 * Creates OnlinePersonPresenter instances for Dagger. Each get call takes a PresenterProvide and a
 * RoomApiCdnCase from the providers, passes them to the constructor, and then lets the members
 * injector fill injected members of the new object. The static create method builds the factory
 * from the same three arguments.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.RoomApiCdnCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlinePersonPresenter_Factory implements Factory<OnlinePersonPresenter> {
  private final MembersInjector<OnlinePersonPresenter> membersInjector;
  private final Provider<PresenterProvide> presenterProvideProvider;
  private final Provider<RoomApiCdnCase> roomApiCdnCaseProvider;

  public OnlinePersonPresenter_Factory(
      MembersInjector<OnlinePersonPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RoomApiCdnCase> roomApiCdnCaseProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert roomApiCdnCaseProvider != null;
    this.roomApiCdnCaseProvider = roomApiCdnCaseProvider;
  }

  @Override
  public OnlinePersonPresenter get() {
    OnlinePersonPresenter instance =
        new OnlinePersonPresenter(presenterProvideProvider.get(), roomApiCdnCaseProvider.get());
    // Member injection comes after the constructor, so injected members see a fully built
    // presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OnlinePersonPresenter> create(
      MembersInjector<OnlinePersonPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RoomApiCdnCase> roomApiCdnCaseProvider) {
    return new OnlinePersonPresenter_Factory(
        membersInjector, presenterProvideProvider, roomApiCdnCaseProvider);
  }
}
