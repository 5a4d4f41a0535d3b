/*
 * Builds RecentChatPresenter instances for injection. get() obtains a PresenterProvide and a
 * ChatRoomUseCase from the providers, constructs the presenter with them, and then runs the
 * members injector on it. Each call returns a newly built presenter rather than a shared one.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.ChatRoomUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentChatPresenter_Factory implements Factory<RecentChatPresenter> {
  private final MembersInjector<RecentChatPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<ChatRoomUseCase> chatRoomUseCaseProvider;

  public RecentChatPresenter_Factory(
      MembersInjector<RecentChatPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<ChatRoomUseCase> chatRoomUseCaseProvider) {
    // These checks have no effect unless assertions are enabled, so they are not a runtime
    // guarantee.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert chatRoomUseCaseProvider != null;
    this.chatRoomUseCaseProvider = chatRoomUseCaseProvider;
  }

  @Override
  public RecentChatPresenter get() {
    // The dependencies are resolved at the moment get() is called, not when the factory is
    // created.
    RecentChatPresenter instance =
        new RecentChatPresenter(presenterProvideProvider.get(), chatRoomUseCaseProvider.get());
    // Member injection is applied to the already constructed object, so it comes strictly after
    // the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper with the same parameters as the constructor.
   */
  public static Factory<RecentChatPresenter> create(
      MembersInjector<RecentChatPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<ChatRoomUseCase> chatRoomUseCaseProvider) {
    return new RecentChatPresenter_Factory(membersInjector, presenterProvideProvider, chatRoomUseCaseProvider);
  }
}
