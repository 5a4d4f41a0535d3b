/*
 * Sets the presenter field of a HisPlaybackListActivity. It first runs the RefreshActivity
 * superclass injector, then assigns playbackPresenter from its provider, asking the provider again
 * on every injectMembers call. A null activity throws NullPointerException. Null constructor
 * arguments are caught by the asserts only when assertions are enabled.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import cn.peltevan.gacha.gululive.base.RefreshActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.PlaybackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HisPlaybackListActivity_MembersInjector implements MembersInjector<HisPlaybackListActivity> {
  private final MembersInjector<RefreshActivity<LiveComponent>> supertypeInjector;

  private final Provider<PlaybackPresenter> playbackPresenterProvider;

  public HisPlaybackListActivity_MembersInjector(
      MembersInjector<RefreshActivity<LiveComponent>> supertypeInjector,
      Provider<PlaybackPresenter> playbackPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert playbackPresenterProvider != null;
    this.playbackPresenterProvider = playbackPresenterProvider;
  }

  @Override
  public void injectMembers(HisPlaybackListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.playbackPresenter = playbackPresenterProvider.get();
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<HisPlaybackListActivity> create(
      MembersInjector<RefreshActivity<LiveComponent>> supertypeInjector,
      Provider<PlaybackPresenter> playbackPresenterProvider) {
    return new HisPlaybackListActivity_MembersInjector(supertypeInjector, playbackPresenterProvider);
  }
}
