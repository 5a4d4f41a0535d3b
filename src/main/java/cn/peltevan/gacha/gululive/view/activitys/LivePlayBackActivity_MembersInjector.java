/*
 * Fills the dependency fields of a LivePlayBackActivity from Dagger providers. The constructor (or
 * the static create factory, which only forwards to it) stores one injector for the
 * BaseDaggerActivity<LiveComponent> superclass plus seven providers. injectMembers first hands the
 * instance to the superclass injector, then assigns aCache and the six presenter and helper
 * fields, each from its own provider's get(). The injector keeps no per-activity state, so one
 * instance can fill any number of activities.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.gacha.gululive.base.BaseDaggerActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.components.VideoPlayBackHelper;
import cn.peltevan.gacha.gululive.presenters.FollowPresenter;
import cn.peltevan.gacha.gululive.presenters.LivingStatusPresenter;
import cn.peltevan.gacha.gululive.presenters.PlayBackVideoDetailPresenter;
import cn.peltevan.gacha.gululive.presenters.RoomRankPresenter;
import cn.peltevan.gacha.gululive.presenters.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePlayBackActivity_MembersInjector implements MembersInjector<LivePlayBackActivity> {
  /**
   * Fills the fields declared in BaseDaggerActivity; kept apart from the seven providers so that
   * superclass and subclass fields are injected by separate code.
   */
  private final MembersInjector<BaseDaggerActivity<LiveComponent>> supertypeInjector;

  private final Provider<ACache> aCacheProvider;

  private final Provider<PlayBackVideoDetailPresenter> playBackVideoDetailPresenterProvider;

  private final Provider<LivingStatusPresenter> livingStatusPresenterProvider;

  private final Provider<RoomRankPresenter> roomRankPresenterProvider;

  private final Provider<FollowPresenter> followPresenterProvider;

  private final Provider<VideoPlayBackHelper> videoPlayBackHelperProvider;

  private final Provider<UserInfoPresenter> userInfoPresenterProvider;

  public LivePlayBackActivity_MembersInjector(
      MembersInjector<BaseDaggerActivity<LiveComponent>> supertypeInjector,
      Provider<ACache> aCacheProvider,
      Provider<PlayBackVideoDetailPresenter> playBackVideoDetailPresenterProvider,
      Provider<LivingStatusPresenter> livingStatusPresenterProvider,
      Provider<RoomRankPresenter> roomRankPresenterProvider,
      Provider<FollowPresenter> followPresenterProvider,
      Provider<VideoPlayBackHelper> videoPlayBackHelperProvider,
      Provider<UserInfoPresenter> userInfoPresenterProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // silently and shows up later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert aCacheProvider != null;
    this.aCacheProvider = aCacheProvider;
    assert playBackVideoDetailPresenterProvider != null;
    this.playBackVideoDetailPresenterProvider = playBackVideoDetailPresenterProvider;
    assert livingStatusPresenterProvider != null;
    this.livingStatusPresenterProvider = livingStatusPresenterProvider;
    assert roomRankPresenterProvider != null;
    this.roomRankPresenterProvider = roomRankPresenterProvider;
    assert followPresenterProvider != null;
    this.followPresenterProvider = followPresenterProvider;
    assert videoPlayBackHelperProvider != null;
    this.videoPlayBackHelperProvider = videoPlayBackHelperProvider;
    assert userInfoPresenterProvider != null;
    this.userInfoPresenterProvider = userInfoPresenterProvider;
  }

  @Override
  public void injectMembers(LivePlayBackActivity instance) {
    // An explicit throw rather than an assert, so a null activity fails the same way whether or
    // not assertions are on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass runs first, so its fields are already set by the time the subclass fields
    // below are assigned.
    supertypeInjector.injectMembers(instance);
    // get() is called again on every injection; whether two activities share an object or each
    // gets a new one depends on how the provider is scoped, not on this class.
    instance.aCache = aCacheProvider.get();
    instance.playBackVideoDetailPresenter = playBackVideoDetailPresenterProvider.get();
    instance.livingStatusPresenter = livingStatusPresenterProvider.get();
    instance.roomRankPresenter = roomRankPresenterProvider.get();
    instance.followPresenter = followPresenterProvider.get();
    instance.videoPlayBackHelper = videoPlayBackHelperProvider.get();
    instance.userInfoPresenter = userInfoPresenterProvider.get();
  }

  /**
   * Builds a new injector on every call and takes the same arguments as the constructor, in the
   * same order.
   */
  public static MembersInjector<LivePlayBackActivity> create(
      MembersInjector<BaseDaggerActivity<LiveComponent>> supertypeInjector,
      Provider<ACache> aCacheProvider,
      Provider<PlayBackVideoDetailPresenter> playBackVideoDetailPresenterProvider,
      Provider<LivingStatusPresenter> livingStatusPresenterProvider,
      Provider<RoomRankPresenter> roomRankPresenterProvider,
      Provider<FollowPresenter> followPresenterProvider,
      Provider<VideoPlayBackHelper> videoPlayBackHelperProvider,
      Provider<UserInfoPresenter> userInfoPresenterProvider) {
    return new LivePlayBackActivity_MembersInjector(supertypeInjector, aCacheProvider, playBackVideoDetailPresenterProvider, livingStatusPresenterProvider, roomRankPresenterProvider, followPresenterProvider, videoPlayBackHelperProvider, userInfoPresenterProvider);
  }
}
