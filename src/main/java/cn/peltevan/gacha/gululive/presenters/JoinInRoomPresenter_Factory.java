/*
 * Dagger factory for JoinInRoomPresenter. Every get() pulls a PresenterProvide, a StreamingUseCase
 * and a UserDataUseCase from their providers in that order, passes them to the constructor, then
 * injects members into the result. Nothing is cached here, so each call yields a new presenter,
 * and whether the use cases are shared depends on the providers handed to create.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.StreamingUseCase;
import com.peltevan.basedomain.usecase.UserDataUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinInRoomPresenter_Factory implements Factory<JoinInRoomPresenter> {
  private final MembersInjector<JoinInRoomPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<StreamingUseCase> streamingUseCaseProvider;

  private final Provider<UserDataUseCase> userDataUseCaseProvider;

  public JoinInRoomPresenter_Factory(
      MembersInjector<JoinInRoomPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<StreamingUseCase> streamingUseCaseProvider,
      Provider<UserDataUseCase> userDataUseCaseProvider) {
    // The null checks are Java asserts, active only with assertions enabled. Without them a null
    // provider surfaces as an exception inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert streamingUseCaseProvider != null;
    this.streamingUseCaseProvider = streamingUseCaseProvider;
    assert userDataUseCaseProvider != null;
    this.userDataUseCaseProvider = userDataUseCaseProvider;
  }

  @Override
  public JoinInRoomPresenter get() {
    JoinInRoomPresenter instance =
        new JoinInRoomPresenter(
            presenterProvideProvider.get(),
            streamingUseCaseProvider.get(),
            userDataUseCaseProvider.get());
    // This runs after the constructor, so injected fields are set on the fully built object before
    // it is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<JoinInRoomPresenter> create(
      MembersInjector<JoinInRoomPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<StreamingUseCase> streamingUseCaseProvider,
      Provider<UserDataUseCase> userDataUseCaseProvider) {
    return new JoinInRoomPresenter_Factory(
        membersInjector,
        presenterProvideProvider,
        streamingUseCaseProvider,
        userDataUseCaseProvider);
  }
}
