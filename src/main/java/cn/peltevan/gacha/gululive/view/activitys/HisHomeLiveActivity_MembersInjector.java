/*
 * Fills the injected fields of HisHomeLiveActivity. The supertype injector sets the base class's
 * members, then followPresenter, playbackPresenter and aCache are taken from their Providers on
 * each injectMembers call. The static create method builds the injector from the same base
 * injector and three providers as the constructor.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.gacha.gululive.base.BaseDaggerActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.FollowPresenter;
import cn.peltevan.gacha.gululive.presenters.PlaybackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HisHomeLiveActivity_MembersInjector
    implements MembersInjector<HisHomeLiveActivity> {
  private final MembersInjector<BaseDaggerActivity<LiveComponent>> supertypeInjector;
  private final Provider<FollowPresenter> followPresenterProvider;
  private final Provider<PlaybackPresenter> playbackPresenterProvider;
  private final Provider<ACache> aCacheProvider;

  public HisHomeLiveActivity_MembersInjector(
      MembersInjector<BaseDaggerActivity<LiveComponent>> supertypeInjector,
      Provider<FollowPresenter> followPresenterProvider,
      Provider<PlaybackPresenter> playbackPresenterProvider,
      Provider<ACache> aCacheProvider) {
    // These null checks are assert statements, so they only take effect when JVM assertions are
    // enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert followPresenterProvider != null;
    this.followPresenterProvider = followPresenterProvider;
    assert playbackPresenterProvider != null;
    this.playbackPresenterProvider = playbackPresenterProvider;
    assert aCacheProvider != null;
    this.aCacheProvider = aCacheProvider;
  }

  @Override
  public void injectMembers(HisHomeLiveActivity instance) {
    // Fails fast on a null activity before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected first, and the subclass fields are written after them.
    supertypeInjector.injectMembers(instance);
    instance.followPresenter = followPresenterProvider.get();
    instance.playbackPresenter = playbackPresenterProvider.get();
    instance.aCache = aCacheProvider.get();
  }

  public static MembersInjector<HisHomeLiveActivity> create(
      MembersInjector<BaseDaggerActivity<LiveComponent>> supertypeInjector,
      Provider<FollowPresenter> followPresenterProvider,
      Provider<PlaybackPresenter> playbackPresenterProvider,
      Provider<ACache> aCacheProvider) {
    return new HisHomeLiveActivity_MembersInjector(
        supertypeInjector, followPresenterProvider, playbackPresenterProvider, aCacheProvider);
  }
}
