/*
 * Supplies LivePresenter objects. Each get() pulls a fresh PresenterProvide and LiveUseCase from
 * its providers and builds the presenter. It then runs the members injector on it before
 * returning. The static create method just calls the constructor.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.LiveUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePresenter_Factory implements Factory<LivePresenter> {
  private final MembersInjector<LivePresenter> membersInjector;
  private final Provider<PresenterProvide> presenterProvideProvider;
  private final Provider<LiveUseCase> liveUseCaseProvider;

  public LivePresenter_Factory(
      MembersInjector<LivePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<LiveUseCase> liveUseCaseProvider) {
    // These hold only with assertions enabled. Otherwise a null argument is stored and fails at
    // the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert liveUseCaseProvider != null;
    this.liveUseCaseProvider = liveUseCaseProvider;
  }

  @Override
  public LivePresenter get() {
    LivePresenter instance =
        new LivePresenter(presenterProvideProvider.get(), liveUseCaseProvider.get());
    // Injection happens after construction, so injected members are still unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LivePresenter> create(
      MembersInjector<LivePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<LiveUseCase> liveUseCaseProvider) {
    return new LivePresenter_Factory(membersInjector, presenterProvideProvider, liveUseCaseProvider);
  }
}
