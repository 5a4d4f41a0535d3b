/*
 * Builds ChatRoomPresenter objects for Dagger. Each get() takes one value from every provider and
 * passes them to the constructor in its parameter order, with the String provider supplying the
 * wsUrl argument. It then runs the members injector on the new object before returning it. create
 * is a static shortcut for the constructor.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.google.gson.Gson;
import com.peltevan.basedomain.usecase.ChatRoomUseCase;
import com.peltevan.basedomain.usecase.ConfigUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRoomPresenter_Factory implements Factory<ChatRoomPresenter> {
  private final MembersInjector<ChatRoomPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<String> wsUrlProvider;

  private final Provider<ConfigUseCase> configUseCaseProvider;

  private final Provider<ChatRoomUseCase> chatRoomUseCaseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ACache> aCacheProvider;

  public ChatRoomPresenter_Factory(
      MembersInjector<ChatRoomPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<String> wsUrlProvider,
      Provider<ConfigUseCase> configUseCaseProvider,
      Provider<ChatRoomUseCase> chatRoomUseCaseProvider,
      Provider<Gson> gsonProvider,
      Provider<ACache> aCacheProvider) {
    // These asserts reject null providers only when Java assertions are enabled. Otherwise a null
    // provider surfaces later as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert wsUrlProvider != null;
    this.wsUrlProvider = wsUrlProvider;
    assert configUseCaseProvider != null;
    this.configUseCaseProvider = configUseCaseProvider;
    assert chatRoomUseCaseProvider != null;
    this.chatRoomUseCaseProvider = chatRoomUseCaseProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert aCacheProvider != null;
    this.aCacheProvider = aCacheProvider;
  }

  @Override
  public ChatRoomPresenter get() {
    ChatRoomPresenter instance =
        new ChatRoomPresenter(
            presenterProvideProvider.get(),
            wsUrlProvider.get(),
            configUseCaseProvider.get(),
            chatRoomUseCaseProvider.get(),
            gsonProvider.get(),
            aCacheProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Takes the same arguments in the same order as the constructor and simply forwards them,
   * returning the result typed as a Factory.
   */
  public static Factory<ChatRoomPresenter> create(
      MembersInjector<ChatRoomPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<String> wsUrlProvider,
      Provider<ConfigUseCase> configUseCaseProvider,
      Provider<ChatRoomUseCase> chatRoomUseCaseProvider,
      Provider<Gson> gsonProvider,
      Provider<ACache> aCacheProvider) {
    return new ChatRoomPresenter_Factory(
        membersInjector,
        presenterProvideProvider,
        wsUrlProvider,
        configUseCaseProvider,
        chatRoomUseCaseProvider,
        gsonProvider,
        aCacheProvider);
  }
}
