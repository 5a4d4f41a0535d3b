/*
 * Builds StartLivePresenter instances for the dependency graph. It pulls a PresenterProvide and a
 * LiveUseCase from their providers, passes them to the constructor, and runs the members injector
 * on the new object. Nothing is cached, so each get() returns a separate presenter.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.LiveUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartLivePresenter_Factory implements Factory<StartLivePresenter> {
  private final MembersInjector<StartLivePresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<LiveUseCase> liveUseCaseProvider;

  public StartLivePresenter_Factory(
      MembersInjector<StartLivePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<LiveUseCase> liveUseCaseProvider) {
    // These assertions check the providers only when assertions are enabled; otherwise a null is
    // kept and fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert liveUseCaseProvider != null;
    this.liveUseCaseProvider = liveUseCaseProvider;
  }

  @Override
  public StartLivePresenter get() {
    StartLivePresenter instance =
        new StartLivePresenter(presenterProvideProvider.get(), liveUseCaseProvider.get());
    // Members injection happens after construction because it operates on the finished instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StartLivePresenter> create(
      MembersInjector<StartLivePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<LiveUseCase> liveUseCaseProvider) {
    return new StartLivePresenter_Factory(
        membersInjector, presenterProvideProvider, liveUseCaseProvider);
  }
}
