/*
 * Creates LivePlayingPresenter objects. Each get() takes a new PresenterProvide and
 * PlayRoomUserCase from its providers and constructs the presenter with them. It then lets the
 * members injector fill the injected members before returning. The static create method does
 * nothing beyond calling the constructor.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.PlayRoomUserCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePlayingPresenter_Factory implements Factory<LivePlayingPresenter> {
  private final MembersInjector<LivePlayingPresenter> membersInjector;
  private final Provider<PresenterProvide> presenterProvideProvider;
  private final Provider<PlayRoomUserCase> playRoomUserCaseProvider;

  public LivePlayingPresenter_Factory(
      MembersInjector<LivePlayingPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<PlayRoomUserCase> playRoomUserCaseProvider) {
    // The asserts are checked only with assertions enabled. Otherwise a null provider is kept and
    // surfaces as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert playRoomUserCaseProvider != null;
    this.playRoomUserCaseProvider = playRoomUserCaseProvider;
  }

  @Override
  public LivePlayingPresenter get() {
    LivePlayingPresenter instance =
        new LivePlayingPresenter(
            presenterProvideProvider.get(), playRoomUserCaseProvider.get());
    // Injection runs after the constructor has finished, so the constructor cannot depend on
    // injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LivePlayingPresenter> create(
      MembersInjector<LivePlayingPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<PlayRoomUserCase> playRoomUserCaseProvider) {
    return new LivePlayingPresenter_Factory(
        membersInjector, presenterProvideProvider, playRoomUserCaseProvider);
  }
}
