/*
 * Sets the eleven injected fields of a LivePlayingFragment. injectMembers runs the
 * BaseDaggerFragment<LiveComponent> injector on the instance first, then assigns each field from
 * one get() on its provider. The fields are the playing, like, online-person, chat-room, gift,
 * join-room, room-rank and follow presenters, a GiftUserCase, an ACache and a LinearLayoutManager.
 * The constructor only stores the providers, and create is a static shortcut to it, so nothing is
 * fetched until injectMembers is called.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.support.v7.widget.LinearLayoutManager;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.gacha.gululive.base.BaseDaggerFragment;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.ChatRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.FollowPresenter;
import cn.peltevan.gacha.gululive.presenters.GiftPresenter;
import cn.peltevan.gacha.gululive.presenters.JoinInRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.LikePresenter;
import cn.peltevan.gacha.gululive.presenters.LivePlayingPresenter;
import cn.peltevan.gacha.gululive.presenters.OnlinePersonPresenter;
import cn.peltevan.gacha.gululive.presenters.RoomRankPresenter;

import com.peltevan.basedomain.usecase.GiftUserCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePlayingFragment_MembersInjector implements MembersInjector<LivePlayingFragment> {
  /**
   * Runs before any of the providers below, so fields inherited from BaseDaggerFragment are set
   * first.
   */
  private final MembersInjector<BaseDaggerFragment<LiveComponent>> supertypeInjector;
  /**
   * There is one provider per injected field. The constructor's argument order, the field order
   * here and the assignments in injectMembers all line up, so adding a dependency means changing
   * all three as well as create.
   */
  private final Provider<LivePlayingPresenter> livePlayingPresenterProvider;
  private final Provider<LikePresenter> likePresenterProvider;
  private final Provider<OnlinePersonPresenter> onlinePersonPresenterProvider;
  private final Provider<GiftUserCase> giftUserCaseProvider;
  private final Provider<ChatRoomPresenter> chatRoomPresenterProvider;
  private final Provider<GiftPresenter> giftPresenterProvider;
  private final Provider<ACache> aCacheProvider;
  /**
   * Fetched per fragment; a RecyclerView rejects a manager already attached to another one, so any
   * sharing depends on the binding's scope.
   */
  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;
  private final Provider<JoinInRoomPresenter> joinInRoomPresenterProvider;
  private final Provider<RoomRankPresenter> roomRankPresenterProvider;
  private final Provider<FollowPresenter> followPresenterProvider;

  public LivePlayingFragment_MembersInjector(
      MembersInjector<BaseDaggerFragment<LiveComponent>> supertypeInjector,
      Provider<LivePlayingPresenter> livePlayingPresenterProvider,
      Provider<LikePresenter> likePresenterProvider,
      Provider<OnlinePersonPresenter> onlinePersonPresenterProvider,
      Provider<GiftUserCase> giftUserCaseProvider,
      Provider<ChatRoomPresenter> chatRoomPresenterProvider,
      Provider<GiftPresenter> giftPresenterProvider,
      Provider<ACache> aCacheProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<JoinInRoomPresenter> joinInRoomPresenterProvider,
      Provider<RoomRankPresenter> roomRankPresenterProvider,
      Provider<FollowPresenter> followPresenterProvider) {
    // Asserts check arguments only when assertions are enabled; otherwise nulls are stored and
    // show up as a NullPointerException when injectMembers calls get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert livePlayingPresenterProvider != null;
    this.livePlayingPresenterProvider = livePlayingPresenterProvider;
    assert likePresenterProvider != null;
    this.likePresenterProvider = likePresenterProvider;
    assert onlinePersonPresenterProvider != null;
    this.onlinePersonPresenterProvider = onlinePersonPresenterProvider;
    assert giftUserCaseProvider != null;
    this.giftUserCaseProvider = giftUserCaseProvider;
    assert chatRoomPresenterProvider != null;
    this.chatRoomPresenterProvider = chatRoomPresenterProvider;
    assert giftPresenterProvider != null;
    this.giftPresenterProvider = giftPresenterProvider;
    assert aCacheProvider != null;
    this.aCacheProvider = aCacheProvider;
    assert linearLayoutManagerProvider != null;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    assert joinInRoomPresenterProvider != null;
    this.joinInRoomPresenterProvider = joinInRoomPresenterProvider;
    assert roomRankPresenterProvider != null;
    this.roomRankPresenterProvider = roomRankPresenterProvider;
    assert followPresenterProvider != null;
    this.followPresenterProvider = followPresenterProvider;
  }

  @Override
  public void injectMembers(LivePlayingFragment instance) {
    // Rejecting null first means no provider is called for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype before subclass fields: if the base injection step throws, none of this class's
    // fields are assigned.
    supertypeInjector.injectMembers(instance);
    // Each get() happens at injection time, so the values come from the providers as they are when
    // the fragment is injected, not when this injector was built.
    instance.livePlayingPresenter = livePlayingPresenterProvider.get();
    instance.likePresenter = likePresenterProvider.get();
    instance.onlinePersonPresenter = onlinePersonPresenterProvider.get();
    instance.giftUserCase = giftUserCaseProvider.get();
    instance.chatRoomPresenter = chatRoomPresenterProvider.get();
    instance.giftPresenter = giftPresenterProvider.get();
    // Whether this ACache is shared or fresh depends on its provider's scope; this class keeps
    // nothing between injections.
    instance.aCache = aCacheProvider.get();
    instance.linearLayoutManager = linearLayoutManagerProvider.get();
    instance.joinInRoomPresenter = joinInRoomPresenterProvider.get();
    instance.roomRankPresenter = roomRankPresenterProvider.get();
    instance.followPresenter = followPresenterProvider.get();
  }

  /**
   * Static factory taking the same twelve arguments, in the same order, as the constructor, so a
   * component can build the injector without calling new.
   */
  public static MembersInjector<LivePlayingFragment> create(
      MembersInjector<BaseDaggerFragment<LiveComponent>> supertypeInjector,
      Provider<LivePlayingPresenter> livePlayingPresenterProvider,
      Provider<LikePresenter> likePresenterProvider,
      Provider<OnlinePersonPresenter> onlinePersonPresenterProvider,
      Provider<GiftUserCase> giftUserCaseProvider,
      Provider<ChatRoomPresenter> chatRoomPresenterProvider,
      Provider<GiftPresenter> giftPresenterProvider,
      Provider<ACache> aCacheProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<JoinInRoomPresenter> joinInRoomPresenterProvider,
      Provider<RoomRankPresenter> roomRankPresenterProvider,
      Provider<FollowPresenter> followPresenterProvider) {
    return new LivePlayingFragment_MembersInjector(
        supertypeInjector,
        livePlayingPresenterProvider,
        likePresenterProvider,
        onlinePersonPresenterProvider,
        giftUserCaseProvider,
        chatRoomPresenterProvider,
        giftPresenterProvider,
        aCacheProvider,
        linearLayoutManagerProvider,
        joinInRoomPresenterProvider,
        roomRankPresenterProvider,
        followPresenterProvider);
  }
}
