/*
 * Fills the injected fields of a HisLiveHomeActivity from providers held since construction. The
 * superclass injector runs first, so fields declared by BaseToolBarActivity are set before this
 * class's three fields. Each injectMembers call asks every provider again through get, so whether
 * instances are shared depends on the providers passed in.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.FollowPresenter;
import cn.peltevan.gacha.gululive.presenters.HisHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HisLiveHomeActivity_MembersInjector implements MembersInjector<HisLiveHomeActivity> {
  /**
   * Injects the members declared by the BaseToolBarActivity superclass; it is called before this
   * class's own fields are assigned.
   */
  private final MembersInjector<BaseToolBarActivity<LiveComponent>> supertypeInjector;

  private final Provider<HisHomePresenter> hisHomePresenterProvider;

  private final Provider<ACache> aCacheProvider;

  private final Provider<FollowPresenter> followPresenterProvider;

  public HisLiveHomeActivity_MembersInjector(
      MembersInjector<BaseToolBarActivity<LiveComponent>> supertypeInjector,
      Provider<HisHomePresenter> hisHomePresenterProvider,
      Provider<ACache> aCacheProvider,
      Provider<FollowPresenter> followPresenterProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and fails later at get.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert hisHomePresenterProvider != null;
    this.hisHomePresenterProvider = hisHomePresenterProvider;
    assert aCacheProvider != null;
    this.aCacheProvider = aCacheProvider;
    assert followPresenterProvider != null;
    this.followPresenterProvider = followPresenterProvider;
  }

  @Override
  public void injectMembers(HisLiveHomeActivity instance) {
    // A null activity fails here with a clear message instead of failing inside the superclass
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.hisHomePresenter = hisHomePresenterProvider.get();
    instance.aCache = aCacheProvider.get();
    instance.followPresenter = followPresenterProvider.get();
  }

  /**
   * Static factory that calls the constructor with the same four arguments.
   */
  public static MembersInjector<HisLiveHomeActivity> create(
      MembersInjector<BaseToolBarActivity<LiveComponent>> supertypeInjector,
      Provider<HisHomePresenter> hisHomePresenterProvider,
      Provider<ACache> aCacheProvider,
      Provider<FollowPresenter> followPresenterProvider) {
    return new HisLiveHomeActivity_MembersInjector(
        supertypeInjector, hisHomePresenterProvider, aCacheProvider, followPresenterProvider);
  }
}
