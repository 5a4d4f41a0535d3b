/*
 * Creates LivingStatusPresenter instances for Dagger. Each get call takes a PresenterProvide and a
 * PlayRoomUserCase from the providers, passes them to the constructor, and then lets the members
 * injector fill in the injected members of the new object. The static create method builds the
 * factory from the same three arguments.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.PlayRoomUserCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivingStatusPresenter_Factory implements Factory<LivingStatusPresenter> {
  private final MembersInjector<LivingStatusPresenter> membersInjector;
  private final Provider<PresenterProvide> presenterProvideProvider;
  private final Provider<PlayRoomUserCase> playRoomUserCaseProvider;

  public LivingStatusPresenter_Factory(
      MembersInjector<LivingStatusPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<PlayRoomUserCase> playRoomUserCaseProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert playRoomUserCaseProvider != null;
    this.playRoomUserCaseProvider = playRoomUserCaseProvider;
  }

  @Override
  public LivingStatusPresenter get() {
    LivingStatusPresenter instance =
        new LivingStatusPresenter(presenterProvideProvider.get(), playRoomUserCaseProvider.get());
    // Member injection runs after construction, so injected fields and methods see a fully built
    // presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LivingStatusPresenter> create(
      MembersInjector<LivingStatusPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<PlayRoomUserCase> playRoomUserCaseProvider) {
    return new LivingStatusPresenter_Factory(
        membersInjector, presenterProvideProvider, playRoomUserCaseProvider);
  }
}
