/*
 * Produces RoomRankPresenter objects for the dependency graph. It takes a PresenterProvide and a
 * RankUseCase from their providers, calls the constructor with them, then applies the members
 * injector. Each get() builds a new presenter rather than reusing one.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.RankUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomRankPresenter_Factory implements Factory<RoomRankPresenter> {
  private final MembersInjector<RoomRankPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<RankUseCase> rankUseCaseProvider;

  public RoomRankPresenter_Factory(
      MembersInjector<RoomRankPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RankUseCase> rankUseCaseProvider) {
    // These null checks only take effect when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert rankUseCaseProvider != null;
    this.rankUseCaseProvider = rankUseCaseProvider;
  }

  @Override
  public RoomRankPresenter get() {
    RoomRankPresenter instance =
        new RoomRankPresenter(presenterProvideProvider.get(), rankUseCaseProvider.get());
    // Injection of fields and methods needs the completed object, so it comes after the
    // constructor call.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RoomRankPresenter> create(
      MembersInjector<RoomRankPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RankUseCase> rankUseCaseProvider) {
    return new RoomRankPresenter_Factory(
        membersInjector, presenterProvideProvider, rankUseCaseProvider);
  }
}
