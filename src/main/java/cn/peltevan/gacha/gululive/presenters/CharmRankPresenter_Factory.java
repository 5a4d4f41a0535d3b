/*
 * Creates CharmRankPresenter objects for injection. get() asks the two providers for a
 * PresenterProvide and a RankUseCase, constructs the presenter with them, applies member injection
 * and returns it. The static create method only wraps the constructor. Nothing is cached, so each
 * get() call returns a fresh presenter.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.RankUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharmRankPresenter_Factory implements Factory<CharmRankPresenter> {
  private final MembersInjector<CharmRankPresenter> membersInjector;
  private final Provider<PresenterProvide> presenterProvideProvider;
  private final Provider<RankUseCase> rankUseCaseProvider;

  public CharmRankPresenter_Factory(
      MembersInjector<CharmRankPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RankUseCase> rankUseCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert rankUseCaseProvider != null;
    this.rankUseCaseProvider = rankUseCaseProvider;
  }

  @Override
  public CharmRankPresenter get() {
    CharmRankPresenter instance =
        new CharmRankPresenter(presenterProvideProvider.get(), rankUseCaseProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CharmRankPresenter> create(
      MembersInjector<CharmRankPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RankUseCase> rankUseCaseProvider) {
    return new CharmRankPresenter_Factory(membersInjector, presenterProvideProvider, rankUseCaseProvider);
  }
}
