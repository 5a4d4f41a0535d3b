/*
 * Produces PlaybackPresenter instances. Its get() method pulls a PresenterProvide and a
 * PlayBackUseCase from their providers, calls the two-argument constructor, and passes the result
 * through member injection before returning it. Presenters are never reused across calls.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.PlayBackUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackPresenter_Factory implements Factory<PlaybackPresenter> {
  private final MembersInjector<PlaybackPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<PlayBackUseCase> playBackUseCaseProvider;

  public PlaybackPresenter_Factory(
      MembersInjector<PlaybackPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<PlayBackUseCase> playBackUseCaseProvider) {
    // These checks only take effect when assertions are switched on, so a null provider can still
    // be stored when they are off.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert playBackUseCaseProvider != null;
    this.playBackUseCaseProvider = playBackUseCaseProvider;
  }

  @Override
  public PlaybackPresenter get() {
    // Constructor injection happens here, and member injection follows on the next line.
    PlaybackPresenter instance =
        new PlaybackPresenter(presenterProvideProvider.get(), playBackUseCaseProvider.get());
    // Because this runs after the constructor, members it sets are not yet available while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory method equivalent to calling the constructor directly.
   */
  public static Factory<PlaybackPresenter> create(
      MembersInjector<PlaybackPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<PlayBackUseCase> playBackUseCaseProvider) {
    return new PlaybackPresenter_Factory(membersInjector, presenterProvideProvider, playBackUseCaseProvider);
  }
}
