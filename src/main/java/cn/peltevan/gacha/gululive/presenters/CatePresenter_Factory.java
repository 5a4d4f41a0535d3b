/*
 * Builds CatePresenter instances for dependency injection. Each get() pulls a PresenterProvide and
 * a LiveUseCase from their providers, calls the constructor, then runs member injection on the new
 * object. create is a static shortcut to the constructor. No instance is cached here, so every
 * get() yields a new presenter.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.LiveUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatePresenter_Factory implements Factory<CatePresenter> {
  private final MembersInjector<CatePresenter> membersInjector;
  private final Provider<PresenterProvide> presenterProvideProvider;
  private final Provider<LiveUseCase> liveUseCaseProvider;

  public CatePresenter_Factory(
      MembersInjector<CatePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<LiveUseCase> liveUseCaseProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert liveUseCaseProvider != null;
    this.liveUseCaseProvider = liveUseCaseProvider;
  }

  @Override
  public CatePresenter get() {
    CatePresenter instance =
        new CatePresenter(presenterProvideProvider.get(), liveUseCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CatePresenter> create(
      MembersInjector<CatePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<LiveUseCase> liveUseCaseProvider) {
    return new CatePresenter_Factory(membersInjector, presenterProvideProvider, liveUseCaseProvider);
  }
}
