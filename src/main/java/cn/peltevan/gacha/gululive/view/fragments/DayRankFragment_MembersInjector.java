/*
 * Sets DayRankFragment's injected presenter for dagger. injectMembers runs the
 * PullToRefeshFragment injector first, then takes roomRankPresenter from its provider. Both are
 * given once through the constructor or create.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import cn.peltevan.gacha.gululive.base.PullToRefeshFragment;
import cn.peltevan.gacha.gululive.presenters.RoomRankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayRankFragment_MembersInjector
    implements MembersInjector<DayRankFragment> {
  private final MembersInjector<PullToRefeshFragment> supertypeInjector;
  private final Provider<RoomRankPresenter> roomRankPresenterProvider;

  public DayRankFragment_MembersInjector(
      MembersInjector<PullToRefeshFragment> supertypeInjector,
      Provider<RoomRankPresenter> roomRankPresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert roomRankPresenterProvider != null;
    this.roomRankPresenterProvider = roomRankPresenterProvider;
  }

  @Override
  public void injectMembers(DayRankFragment instance) {
    // A null target fails before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh get on each injection; sharing depends on the binding.
    instance.roomRankPresenter = roomRankPresenterProvider.get();
  }

  public static MembersInjector<DayRankFragment> create(
      MembersInjector<PullToRefeshFragment> supertypeInjector,
      Provider<RoomRankPresenter> roomRankPresenterProvider) {
    // Static factory equivalent to calling the constructor.
    return new DayRankFragment_MembersInjector(supertypeInjector, roomRankPresenterProvider);
  }
}
