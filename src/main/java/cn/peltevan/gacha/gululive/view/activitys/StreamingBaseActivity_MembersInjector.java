/*
 * Copies nine dependencies into a StreamingBaseActivity: seven objects from the presenters
 * package, an ACache and a LinearLayoutManager. The constructor and the static create factory take
 * the providers in the same order, and injectMembers calls get on each once per injection,
 * assigning fields in that order. Whether get returns a new or a shared object depends on the
 * provider passed in.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.v7.widget.LinearLayoutManager;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.gacha.gululive.presenters.ChatRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.EndLivePresenter;
import cn.peltevan.gacha.gululive.presenters.GetRoomGDiamondsPresenter;
import cn.peltevan.gacha.gululive.presenters.JoinInRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.LivingLikeManager;
import cn.peltevan.gacha.gululive.presenters.OnlinePersonPresenter;
import cn.peltevan.gacha.gululive.presenters.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of StreamingBaseActivity (and so of QnStreamingActivity), each from
 * its own provider.
 */
public final class StreamingBaseActivity_MembersInjector implements MembersInjector<StreamingBaseActivity> {
  /**
   * Supplies EndLivePresenter, stored in the field joinPresenter; several field names here differ
   * from their types, so match by type when rewiring.
   */
  private final Provider<EndLivePresenter> joinPresenterProvider;

  private final Provider<OnlinePersonPresenter> viewerCountPresenterProvider;

  /**
   * LivingLikeManager is stored in liveStatusPresenter.
   */
  private final Provider<LivingLikeManager> liveStatusPresenterProvider;

  /**
   * GetRoomGDiamondsPresenter goes to roomPresenter, a different type from the field of that name
   * in LivingStartActivity_MembersInjector.
   */
  private final Provider<GetRoomGDiamondsPresenter> roomPresenterProvider;

  private final Provider<UserInfoPresenter> userPresenterProvider;

  private final Provider<ACache> cacheProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  /**
   * JoinInRoomPresenter goes to roomInfoPresenter, and ChatRoomPresenter, below, to
   * chatSendPresenter.
   */
  private final Provider<JoinInRoomPresenter> roomInfoPresenterProvider;

  private final Provider<ChatRoomPresenter> chatSendPresenterProvider;

  /**
   * All nine parameter types differ, so a misordered call fails to compile rather than injecting
   * the wrong object.
   */
  public StreamingBaseActivity_MembersInjector(
      Provider<EndLivePresenter> joinPresenterProvider,
      Provider<OnlinePersonPresenter> viewerCountPresenterProvider,
      Provider<LivingLikeManager> liveStatusPresenterProvider,
      Provider<GetRoomGDiamondsPresenter> roomPresenterProvider,
      Provider<UserInfoPresenter> userPresenterProvider,
      Provider<ACache> cacheProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<JoinInRoomPresenter> roomInfoPresenterProvider,
      Provider<ChatRoomPresenter> chatSendPresenterProvider) {
    this.joinPresenterProvider = joinPresenterProvider;
    this.viewerCountPresenterProvider = viewerCountPresenterProvider;
    this.liveStatusPresenterProvider = liveStatusPresenterProvider;
    this.roomPresenterProvider = roomPresenterProvider;
    this.userPresenterProvider = userPresenterProvider;
    this.cacheProvider = cacheProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.roomInfoPresenterProvider = roomInfoPresenterProvider;
    this.chatSendPresenterProvider = chatSendPresenterProvider;
  }

  @Override
  public void injectMembers(StreamingBaseActivity instance) {
    // Throws before any provider is called, so a null instance causes no provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run top to bottom; if a get throws, the fields after it keep their previous
    // values.
    instance.joinPresenter = joinPresenterProvider.get();
    instance.viewerCountPresenter = viewerCountPresenterProvider.get();
    instance.liveStatusPresenter = liveStatusPresenterProvider.get();
    instance.roomPresenter = roomPresenterProvider.get();
    instance.userPresenter = userPresenterProvider.get();
    instance.cache = cacheProvider.get();
    instance.layoutManager = layoutManagerProvider.get();
    instance.roomInfoPresenter = roomInfoPresenterProvider.get();
    instance.chatSendPresenter = chatSendPresenterProvider.get();
  }

  /**
   * Static factory that calls the constructor with the same nine providers in the same order.
   */
  public static MembersInjector<StreamingBaseActivity> create(
      Provider<EndLivePresenter> joinPresenterProvider,
      Provider<OnlinePersonPresenter> viewerCountPresenterProvider,
      Provider<LivingLikeManager> liveStatusPresenterProvider,
      Provider<GetRoomGDiamondsPresenter> roomPresenterProvider,
      Provider<UserInfoPresenter> userPresenterProvider,
      Provider<ACache> cacheProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<JoinInRoomPresenter> roomInfoPresenterProvider,
      Provider<ChatRoomPresenter> chatSendPresenterProvider) {
    return new StreamingBaseActivity_MembersInjector(joinPresenterProvider, viewerCountPresenterProvider,
        liveStatusPresenterProvider, roomPresenterProvider, userPresenterProvider, cacheProvider,
        layoutManagerProvider, roomInfoPresenterProvider, chatSendPresenterProvider);
  }
}
