/*
 * Dagger factory that creates a new GetRoomGDiamondsPresenter on every get() call. It builds the
 * presenter from the PresenterProvide and StreamingUseCase providers, then applies members
 * injection.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.StreamingUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoomGDiamondsPresenter_Factory implements Factory<GetRoomGDiamondsPresenter> {
  private final MembersInjector<GetRoomGDiamondsPresenter> membersInjector;
  private final Provider<PresenterProvide> presenterProvideProvider;
  private final Provider<StreamingUseCase> streamingUseCaseProvider;

  public GetRoomGDiamondsPresenter_Factory(
      MembersInjector<GetRoomGDiamondsPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<StreamingUseCase> streamingUseCaseProvider) {
    // These asserts are checked only when assertions are enabled. Without them, a null provider is
    // stored and fails only when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert streamingUseCaseProvider != null;
    this.streamingUseCaseProvider = streamingUseCaseProvider;
  }

  @Override
  public GetRoomGDiamondsPresenter get() {
    // Each provider is queried on every call, so a fresh presenter may receive new or shared
    // dependencies depending on those providers' scopes. The constructor comes first because
    // members injection needs the finished instance.
    GetRoomGDiamondsPresenter instance =
        new GetRoomGDiamondsPresenter(presenterProvideProvider.get(), streamingUseCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point with the constructor's arguments. It returns a new factory on each call.
   */
  public static Factory<GetRoomGDiamondsPresenter> create(
      MembersInjector<GetRoomGDiamondsPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<StreamingUseCase> streamingUseCaseProvider) {
    return new GetRoomGDiamondsPresenter_Factory(
        membersInjector, presenterProvideProvider, streamingUseCaseProvider);
  }
}
