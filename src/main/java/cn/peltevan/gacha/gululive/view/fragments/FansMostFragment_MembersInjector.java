/*
 * Sets the injected field of a FansMostFragment. injectMembers runs the PullToRefeshFragment
 * injector on the instance first, then assigns one CharmRankPresenter from the provider to
 * fansRankPresenter. create is a static shortcut to the constructor.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import cn.peltevan.gacha.gululive.base.PullToRefeshFragment;
import cn.peltevan.gacha.gululive.presenters.CharmRankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FansMostFragment_MembersInjector implements MembersInjector<FansMostFragment> {
  private final MembersInjector<PullToRefeshFragment> supertypeInjector;
  private final Provider<CharmRankPresenter> fansRankPresenterProvider;

  public FansMostFragment_MembersInjector(
      MembersInjector<PullToRefeshFragment> supertypeInjector,
      Provider<CharmRankPresenter> fansRankPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert fansRankPresenterProvider != null;
    this.fansRankPresenterProvider = fansRankPresenterProvider;
  }

  @Override
  public void injectMembers(FansMostFragment instance) {
    // A null instance is rejected up front, so neither the supertype injector nor the provider is
    // called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype first, so fields declared in PullToRefeshFragment are filled before this class's
    // own field.
    supertypeInjector.injectMembers(instance);
    instance.fansRankPresenter = fansRankPresenterProvider.get();
  }

  public static MembersInjector<FansMostFragment> create(
      MembersInjector<PullToRefeshFragment> supertypeInjector,
      Provider<CharmRankPresenter> fansRankPresenterProvider) {
    return new FansMostFragment_MembersInjector(supertypeInjector, fansRankPresenterProvider);
  }
}
