/*
 * Fills the injectable fields of a HisLiveHomeFragment from Dagger providers. The constructor
 * stores an injector for the BaseDaggerFragment<LiveComponent> supertype and four providers.
 * injectMembers first runs the supertype injector, then calls get() on each provider and writes
 * the cache and the three presenters onto the fragment. The static create method is the way
 * callers obtain this injector with the same five arguments.
 */
package cn.peltevan.gacha.module.self.home;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.gacha.gululive.base.BaseDaggerFragment;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.FollowPresenter;
import cn.peltevan.gacha.gululive.presenters.HisHomePresenter;
import cn.peltevan.gacha.gululive.presenters.PlaybackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HisLiveHomeFragment_MembersInjector implements MembersInjector<HisLiveHomeFragment> {
  private final MembersInjector<BaseDaggerFragment<LiveComponent>> supertypeInjector;
  private final Provider<ACache> aCacheProvider;
  private final Provider<HisHomePresenter> hisHomePresenterProvider;
  private final Provider<FollowPresenter> followerPresenterProvider;
  private final Provider<PlaybackPresenter> playbackPresenterProvider;

  public HisLiveHomeFragment_MembersInjector(
      MembersInjector<BaseDaggerFragment<LiveComponent>> supertypeInjector,
      Provider<ACache> aCacheProvider,
      Provider<HisHomePresenter> hisHomePresenterProvider,
      Provider<FollowPresenter> followerPresenterProvider,
      Provider<PlaybackPresenter> playbackPresenterProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null argument is stored and only fails when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert aCacheProvider != null;
    this.aCacheProvider = aCacheProvider;
    assert hisHomePresenterProvider != null;
    this.hisHomePresenterProvider = hisHomePresenterProvider;
    assert followerPresenterProvider != null;
    this.followerPresenterProvider = followerPresenterProvider;
    assert playbackPresenterProvider != null;
    this.playbackPresenterProvider = playbackPresenterProvider;
  }

  @Override
  public void injectMembers(HisLiveHomeFragment instance) {
    // A null fragment is rejected before any provider is asked for a value, so no provider's get()
    // runs for a call that cannot succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first so the base fragment's members are set before the subclass
    // fields. Each provider decides whether get() returns a new or a shared instance.
    supertypeInjector.injectMembers(instance);
    instance.aCache = aCacheProvider.get();
    instance.hisHomePresenter = hisHomePresenterProvider.get();
    instance.followerPresenter = followerPresenterProvider.get();
    instance.playbackPresenter = playbackPresenterProvider.get();
  }

  public static MembersInjector<HisLiveHomeFragment> create(
      MembersInjector<BaseDaggerFragment<LiveComponent>> supertypeInjector,
      Provider<ACache> aCacheProvider,
      Provider<HisHomePresenter> hisHomePresenterProvider,
      Provider<FollowPresenter> followerPresenterProvider,
      Provider<PlaybackPresenter> playbackPresenterProvider) {
    return new HisLiveHomeFragment_MembersInjector(
        supertypeInjector,
        aCacheProvider,
        hisHomePresenterProvider,
        followerPresenterProvider,
        playbackPresenterProvider);
  }
}
