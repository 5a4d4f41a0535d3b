/*
 * Fills the injectable fields of a RichestRankFragment for Dagger. injectMembers first runs the
 * PullToRefeshFragment injector on the same instance so inherited fields are set, then assigns
 * richestRankPresenter from its provider. create is a static shortcut to the constructor, which
 * stores both collaborators.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import cn.peltevan.gacha.gululive.base.PullToRefeshFragment;
import cn.peltevan.gacha.gululive.presenters.RichestRankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RichestRankFragment_MembersInjector
    implements MembersInjector<RichestRankFragment> {
  private final MembersInjector<PullToRefeshFragment> supertypeInjector;
  private final Provider<RichestRankPresenter> richestRankPresenterProvider;

  public RichestRankFragment_MembersInjector(
      MembersInjector<PullToRefeshFragment> supertypeInjector,
      Provider<RichestRankPresenter> richestRankPresenterProvider) {
    // These asserts reject null collaborators only when Java assertions are enabled; otherwise a
    // null is stored and fails later with a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert richestRankPresenterProvider != null;
    this.richestRankPresenterProvider = richestRankPresenterProvider;
  }

  @Override
  public void injectMembers(RichestRankFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype step runs before the own field, so inherited fields are set by the time the
    // presenter is assigned.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether instances get a new or a shared presenter
    // depends on the provider's binding.
    instance.richestRankPresenter = richestRankPresenterProvider.get();
  }

  public static MembersInjector<RichestRankFragment> create(
      MembersInjector<PullToRefeshFragment> supertypeInjector,
          Provider<RichestRankPresenter> richestRankPresenterProvider) {
    return new RichestRankFragment_MembersInjector(
        supertypeInjector, richestRankPresenterProvider);
  }
}
