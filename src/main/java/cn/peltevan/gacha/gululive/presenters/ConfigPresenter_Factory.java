/*
 * Supplies ConfigPresenter objects for Dagger. get() takes a PresenterProvide and a ConfigUseCase
 * from their providers, calls the constructor, then injects the members; create only forwards to
 * the constructor.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.ConfigUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigPresenter_Factory implements Factory<ConfigPresenter> {
  private final MembersInjector<ConfigPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<ConfigUseCase> configUseCaseProvider;

  public ConfigPresenter_Factory(
      MembersInjector<ConfigPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<ConfigUseCase> configUseCaseProvider) {
    // The null checks work only with Java assertions enabled; without them, a null provider fails
    // later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert configUseCaseProvider != null;
    this.configUseCaseProvider = configUseCaseProvider;
  }

  @Override
  public ConfigPresenter get() {
    ConfigPresenter instance =
        new ConfigPresenter(presenterProvideProvider.get(), configUseCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ConfigPresenter> create(
      MembersInjector<ConfigPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<ConfigUseCase> configUseCaseProvider) {
    return new ConfigPresenter_Factory(
        membersInjector, presenterProvideProvider, configUseCaseProvider);
  }
}
