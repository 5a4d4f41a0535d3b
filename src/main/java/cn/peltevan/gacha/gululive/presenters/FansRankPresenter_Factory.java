/*
 * Supplies FansRankPresenter objects to Dagger. get() reads a PresenterProvide and a RankUseCase
 * from the providers, constructs a new presenter, and then applies the members injector before
 * returning it. No instance is cached, so each request for the presenter produces a separate
 * object.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.RankUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FansRankPresenter_Factory implements Factory<FansRankPresenter> {
  private final MembersInjector<FansRankPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<RankUseCase> rankUseCaseProvider;

  public FansRankPresenter_Factory(
      MembersInjector<FansRankPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RankUseCase> rankUseCaseProvider) {
    // The null checks only run with assertions enabled, so a null provider would otherwise show up
    // first in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert rankUseCaseProvider != null;
    this.rankUseCaseProvider = rankUseCaseProvider;
  }

  @Override
  public FansRankPresenter get() {
    FansRankPresenter instance =
        new FansRankPresenter(presenterProvideProvider.get(), rankUseCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FansRankPresenter> create(
      MembersInjector<FansRankPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RankUseCase> rankUseCaseProvider) {
    return new FansRankPresenter_Factory(
        membersInjector, presenterProvideProvider, rankUseCaseProvider);
  }
}
