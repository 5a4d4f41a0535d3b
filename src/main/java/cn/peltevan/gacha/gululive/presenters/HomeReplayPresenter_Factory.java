/*
 * Builds HomeReplayPresenter instances for Dagger. Each get() takes a PresenterProvide and a
 * PlayBackUseCase from their providers, calls the constructor, then runs the members injector on
 * the new object. create is a static shorthand for the constructor.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.PlayBackUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeReplayPresenter_Factory implements Factory<HomeReplayPresenter> {
  private final MembersInjector<HomeReplayPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<PlayBackUseCase> playBackUseCaseProvider;

  public HomeReplayPresenter_Factory(
      MembersInjector<HomeReplayPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<PlayBackUseCase> playBackUseCaseProvider) {
    // These are Java asserts, so they only run when assertions are enabled. Otherwise a null
    // provider shows up later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert playBackUseCaseProvider != null;
    this.playBackUseCaseProvider = playBackUseCaseProvider;
  }

  @Override
  public HomeReplayPresenter get() {
    HomeReplayPresenter instance =
        new HomeReplayPresenter(presenterProvideProvider.get(), playBackUseCaseProvider.get());
    // Member injection comes after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomeReplayPresenter> create(
      MembersInjector<HomeReplayPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<PlayBackUseCase> playBackUseCaseProvider) {
    return new HomeReplayPresenter_Factory(
        membersInjector, presenterProvideProvider, playBackUseCaseProvider);
  }
}
