/*
 * Fills the injected fields of ObsLiveActivity. injectMembers first runs the injector for
 * BaseDaggerActivity<LiveComponent>, so the base class's fields are set, then takes one value from
 * each of nine providers and stores it in the matching activity field. The providers are fixed at
 * construction, through the constructor or the static create factory, which take the same
 * arguments in the same order. Each call to injectMembers asks every provider again, so whether an
 * activity gets fresh or shared objects depends on how each provider is bound.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.v7.widget.LinearLayoutManager;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.gacha.gululive.base.BaseDaggerActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.ChatRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.FollowPresenter;
import cn.peltevan.gacha.gululive.presenters.GiftPresenter;
import cn.peltevan.gacha.gululive.presenters.JoinInRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.LivePlayingPresenter;
import cn.peltevan.gacha.gululive.presenters.OnlinePersonPresenter;

import com.peltevan.basedomain.usecase.GiftUserCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * All providers are final and set once, so one injector can be used for any number of activities.
 */
public final class ObsLiveActivity_MembersInjector implements MembersInjector<ObsLiveActivity> {
  private final MembersInjector<BaseDaggerActivity<LiveComponent>> supertypeInjector;

  private final Provider<FollowPresenter> followerPresenterProvider;

  private final Provider<GiftPresenter> giftPresenterProvider;

  private final Provider<JoinInRoomPresenter> joinInRoomPresenterProvider;

  private final Provider<LivePlayingPresenter> livePlayingPresenterProvider;

  private final Provider<ACache> aCacheProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<ChatRoomPresenter> chatRoomPresenterProvider;

  private final Provider<OnlinePersonPresenter> onlinePersonPresenterProvider;

  private final Provider<GiftUserCase> giftUserCaseProvider;

  public ObsLiveActivity_MembersInjector(
      MembersInjector<BaseDaggerActivity<LiveComponent>> supertypeInjector,
      Provider<FollowPresenter> followerPresenterProvider,
      Provider<GiftPresenter> giftPresenterProvider,
      Provider<JoinInRoomPresenter> joinInRoomPresenterProvider,
      Provider<LivePlayingPresenter> livePlayingPresenterProvider,
      Provider<ACache> aCacheProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<ChatRoomPresenter> chatRoomPresenterProvider,
      Provider<OnlinePersonPresenter> onlinePersonPresenterProvider,
      Provider<GiftUserCase> giftUserCaseProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // accepted here and fails later in injectMembers with a NullPointerException.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert followerPresenterProvider != null;
    this.followerPresenterProvider = followerPresenterProvider;
    assert giftPresenterProvider != null;
    this.giftPresenterProvider = giftPresenterProvider;
    assert joinInRoomPresenterProvider != null;
    this.joinInRoomPresenterProvider = joinInRoomPresenterProvider;
    assert livePlayingPresenterProvider != null;
    this.livePlayingPresenterProvider = livePlayingPresenterProvider;
    assert aCacheProvider != null;
    this.aCacheProvider = aCacheProvider;
    assert linearLayoutManagerProvider != null;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    assert chatRoomPresenterProvider != null;
    this.chatRoomPresenterProvider = chatRoomPresenterProvider;
    assert onlinePersonPresenterProvider != null;
    this.onlinePersonPresenterProvider = onlinePersonPresenterProvider;
    assert giftUserCaseProvider != null;
    this.giftUserCaseProvider = giftUserCaseProvider;
  }

  @Override
  public void injectMembers(ObsLiveActivity instance) {
    // A null activity is rejected up front, so the failure states its cause instead of surfacing
    // from the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected first, so its fields are already set when the subclass fields are
    // filled. A provider that throws below leaves the activity partly injected.
    supertypeInjector.injectMembers(instance);
    // Fields are filled in constructor-argument order. Each get() result is stored as it is, with
    // no null check; followerPresenter receives a FollowPresenter.
    instance.followerPresenter = followerPresenterProvider.get();
    instance.giftPresenter = giftPresenterProvider.get();
    instance.joinInRoomPresenter = joinInRoomPresenterProvider.get();
    instance.livePlayingPresenter = livePlayingPresenterProvider.get();
    instance.aCache = aCacheProvider.get();
    instance.linearLayoutManager = linearLayoutManagerProvider.get();
    instance.chatRoomPresenter = chatRoomPresenterProvider.get();
    instance.onlinePersonPresenter = onlinePersonPresenterProvider.get();
    instance.giftUserCase = giftUserCaseProvider.get();
  }

  /**
   * Static factory with the same parameters, in the same order, as the constructor. The argument
   * order matches the field order used by injectMembers.
   */
  public static MembersInjector<ObsLiveActivity> create(
      MembersInjector<BaseDaggerActivity<LiveComponent>> supertypeInjector,
      Provider<FollowPresenter> followerPresenterProvider,
      Provider<GiftPresenter> giftPresenterProvider,
      Provider<JoinInRoomPresenter> joinInRoomPresenterProvider,
      Provider<LivePlayingPresenter> livePlayingPresenterProvider,
      Provider<ACache> aCacheProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<ChatRoomPresenter> chatRoomPresenterProvider,
      Provider<OnlinePersonPresenter> onlinePersonPresenterProvider,
      Provider<GiftUserCase> giftUserCaseProvider) {
    return new ObsLiveActivity_MembersInjector(supertypeInjector, followerPresenterProvider, giftPresenterProvider, joinInRoomPresenterProvider, livePlayingPresenterProvider, aCacheProvider, linearLayoutManagerProvider, chatRoomPresenterProvider, onlinePersonPresenterProvider, giftUserCaseProvider);
  }
}
