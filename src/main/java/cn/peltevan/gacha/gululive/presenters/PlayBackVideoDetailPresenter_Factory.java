/*
 * Creates PlayBackVideoDetailPresenter objects on demand. Each get() call pulls one
 * PresenterProvide and one PlayBackUseCase from the stored providers, constructs the presenter,
 * and applies member injection to it before handing it back. No instance is cached, so every call
 * returns a new presenter.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.PlayBackUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayBackVideoDetailPresenter_Factory implements Factory<PlayBackVideoDetailPresenter> {
  private final MembersInjector<PlayBackVideoDetailPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<PlayBackUseCase> playBackUseCaseProvider;

  public PlayBackVideoDetailPresenter_Factory(
      MembersInjector<PlayBackVideoDetailPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<PlayBackUseCase> playBackUseCaseProvider) {
    // Assertions are skipped unless they are enabled at run time, so these lines do not guarantee
    // non-null fields.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert playBackUseCaseProvider != null;
    this.playBackUseCaseProvider = playBackUseCaseProvider;
  }

  @Override
  public PlayBackVideoDetailPresenter get() {
    // The providers are queried on every get(), so whatever scoping they apply decides whether the
    // dependencies are shared between presenters.
    PlayBackVideoDetailPresenter instance =
        new PlayBackVideoDetailPresenter(presenterProvideProvider.get(), playBackUseCaseProvider.get());
    // Field and method injection run after construction, so the constructor cannot rely on members
    // set here.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlayBackVideoDetailPresenter> create(
      MembersInjector<PlayBackVideoDetailPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<PlayBackUseCase> playBackUseCaseProvider) {
    return new PlayBackVideoDetailPresenter_Factory(membersInjector, presenterProvideProvider, playBackUseCaseProvider);
  }
}
