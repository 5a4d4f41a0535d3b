/*
 * Sets the presenter field of a TotalRankFragment. injectMembers rejects a null instance, then
 * runs the PullToRefeshFragment injector for inherited fields. It fills roomRankPresenter from its
 * provider last. create is a static shortcut to the constructor.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import cn.peltevan.gacha.gululive.base.PullToRefeshFragment;
import cn.peltevan.gacha.gululive.presenters.RoomRankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TotalRankFragment_MembersInjector
    implements MembersInjector<TotalRankFragment> {
  private final MembersInjector<PullToRefeshFragment> supertypeInjector;
  private final Provider<RoomRankPresenter> roomRankPresenterProvider;

  public TotalRankFragment_MembersInjector(
      MembersInjector<PullToRefeshFragment> supertypeInjector,
      Provider<RoomRankPresenter> roomRankPresenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null collaborator fails later
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert roomRankPresenterProvider != null;
    this.roomRankPresenterProvider = roomRankPresenterProvider;
  }

  @Override
  public void injectMembers(TotalRankFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before the own field.
    supertypeInjector.injectMembers(instance);
    instance.roomRankPresenter = roomRankPresenterProvider.get();
  }

  public static MembersInjector<TotalRankFragment> create(
      MembersInjector<PullToRefeshFragment> supertypeInjector,
          Provider<RoomRankPresenter> roomRankPresenterProvider) {
    return new TotalRankFragment_MembersInjector(
        supertypeInjector, roomRankPresenterProvider);
  }
}
