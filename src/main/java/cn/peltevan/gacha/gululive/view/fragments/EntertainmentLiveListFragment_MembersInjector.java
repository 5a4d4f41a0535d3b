/*
 * Fills the injected field of an EntertainmentLiveListFragment. injectMembers first hands the
 * instance to the PullToRefeshFragment injector, so inherited fields are set before anything else.
 * It then takes one EntertainmentListPresenter from its provider and assigns it to livePresenter.
 * The static create method only calls the constructor, and each injector keeps just the two final
 * references it was given.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import cn.peltevan.gacha.gululive.base.PullToRefeshFragment;
import cn.peltevan.gacha.gululive.presenters.EntertainmentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntertainmentLiveListFragment_MembersInjector implements MembersInjector<EntertainmentLiveListFragment> {
  private final MembersInjector<PullToRefeshFragment> supertypeInjector;
  private final Provider<EntertainmentListPresenter> livePresenterProvider;

  public EntertainmentLiveListFragment_MembersInjector(
      MembersInjector<PullToRefeshFragment> supertypeInjector,
      Provider<EntertainmentListPresenter> livePresenterProvider) {
    // These asserts run only when assertions are enabled; with them off, a null argument is stored
    // and fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert livePresenterProvider != null;
    this.livePresenterProvider = livePresenterProvider;
  }

  @Override
  public void injectMembers(EntertainmentLiveListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.livePresenter = livePresenterProvider.get();
  }

  public static MembersInjector<EntertainmentLiveListFragment> create(
      MembersInjector<PullToRefeshFragment> supertypeInjector,
      Provider<EntertainmentListPresenter> livePresenterProvider) {
    return new EntertainmentLiveListFragment_MembersInjector(supertypeInjector, livePresenterProvider);
  }
}
