/*
 * Performs field injection for RoomRankFragment. The injector for
 * BaseDaggerFragment<LiveComponent> runs first, then roomRankPresenter and linearLayoutManager are
 * each fetched from their own provider and assigned. A null instance raises NullPointerException
 * before any provider is touched. create forwards its three arguments to the constructor in the
 * same order.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.support.v7.widget.LinearLayoutManager;

import cn.peltevan.gacha.gululive.base.BaseDaggerFragment;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.RoomRankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomRankFragment_MembersInjector
    implements MembersInjector<RoomRankFragment> {
  private final MembersInjector<BaseDaggerFragment<LiveComponent>> supertypeInjector;
  private final Provider<RoomRankPresenter> roomRankPresenterProvider;
  /**
   * Supplies the layout manager that RoomRankFragment.init attaches to its RecyclerView.
   */
  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  public RoomRankFragment_MembersInjector(
      MembersInjector<BaseDaggerFragment<LiveComponent>> supertypeInjector,
      Provider<RoomRankPresenter> roomRankPresenterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    // Checked only when Java assertions are enabled; a null provider would otherwise surface as a
    // NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert roomRankPresenterProvider != null;
    this.roomRankPresenterProvider = roomRankPresenterProvider;
    assert linearLayoutManagerProvider != null;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  @Override
  public void injectMembers(RoomRankFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Both fields are package-private in the fragment, which is what lets this class in the same
    // package assign them directly.
    instance.roomRankPresenter = roomRankPresenterProvider.get();
    // get() runs once per injected fragment, so each instance is given whatever layout manager the
    // provider returns for that call.
    instance.linearLayoutManager = linearLayoutManagerProvider.get();
  }

  public static MembersInjector<RoomRankFragment> create(
      MembersInjector<BaseDaggerFragment<LiveComponent>> supertypeInjector,
          Provider<RoomRankPresenter> roomRankPresenterProvider,
          Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new RoomRankFragment_MembersInjector(
        supertypeInjector, roomRankPresenterProvider, linearLayoutManagerProvider);
  }
}
