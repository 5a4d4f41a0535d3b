/*
 * Creates RichestRankPresenter objects for the dependency graph. It takes a PresenterProvide and a
 * RankUseCase from their providers, calls the constructor, and then runs the members injector on
 * the result. No instance is cached, so each get() returns a new presenter.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.RankUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RichestRankPresenter_Factory implements Factory<RichestRankPresenter> {
  private final MembersInjector<RichestRankPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<RankUseCase> rankUseCaseProvider;

  public RichestRankPresenter_Factory(
      MembersInjector<RichestRankPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RankUseCase> rankUseCaseProvider) {
    // These assertions reject null providers only when assertions are enabled at runtime;
    // otherwise a null slips through until get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert rankUseCaseProvider != null;
    this.rankUseCaseProvider = rankUseCaseProvider;
  }

  @Override
  public RichestRankPresenter get() {
    RichestRankPresenter instance =
        new RichestRankPresenter(presenterProvideProvider.get(), rankUseCaseProvider.get());
    // Members injection must follow construction because it works on the finished instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RichestRankPresenter> create(
      MembersInjector<RichestRankPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<RankUseCase> rankUseCaseProvider) {
    return new RichestRankPresenter_Factory(
        membersInjector, presenterProvideProvider, rankUseCaseProvider);
  }
}
