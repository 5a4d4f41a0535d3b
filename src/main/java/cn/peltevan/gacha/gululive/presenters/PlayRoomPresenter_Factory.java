/*
 * Supplies PlayRoomPresenter instances to the graph. get() asks each provider for its value, feeds
 * the PresenterProvide and PlayRoomUserCase to the constructor, and then lets the members injector
 * fill any injectable members before returning. Every call produces a separate presenter.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.PlayRoomUserCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayRoomPresenter_Factory implements Factory<PlayRoomPresenter> {
  private final MembersInjector<PlayRoomPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<PlayRoomUserCase> playRoomUserCaseProvider;

  public PlayRoomPresenter_Factory(
      MembersInjector<PlayRoomPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<PlayRoomUserCase> playRoomUserCaseProvider) {
    // These checks are active only with assertions enabled. Without them, a null argument is
    // accepted here and only fails once get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert playRoomUserCaseProvider != null;
    this.playRoomUserCaseProvider = playRoomUserCaseProvider;
  }

  @Override
  public PlayRoomPresenter get() {
    // Both dependencies are fetched fresh from their providers for this instance.
    PlayRoomPresenter instance =
        new PlayRoomPresenter(presenterProvideProvider.get(), playRoomUserCaseProvider.get());
    // Runs after construction, so injected members are never visible to the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * A static entry point that wraps the constructor with identical parameters.
   */
  public static Factory<PlayRoomPresenter> create(
      MembersInjector<PlayRoomPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<PlayRoomUserCase> playRoomUserCaseProvider) {
    return new PlayRoomPresenter_Factory(membersInjector, presenterProvideProvider, playRoomUserCaseProvider);
  }
}
