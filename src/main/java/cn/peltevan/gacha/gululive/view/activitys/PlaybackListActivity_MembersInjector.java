/*
 * Dagger members injector for PlaybackListActivity. It first runs the injector for the inherited
 * RefreshActivity fields, then sets playbackPresenter from its provider. create just wraps the
 * constructor.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import cn.peltevan.gacha.gululive.base.RefreshActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.PlaybackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackListActivity_MembersInjector implements MembersInjector<PlaybackListActivity> {
  private final MembersInjector<RefreshActivity<LiveComponent>> supertypeInjector;
  private final Provider<PlaybackPresenter> playbackPresenterProvider;

  public PlaybackListActivity_MembersInjector(
      MembersInjector<RefreshActivity<LiveComponent>> supertypeInjector,
      Provider<PlaybackPresenter> playbackPresenterProvider) {
    // These asserts only check anything when JVM assertions are enabled. Otherwise a null argument
    // is stored as-is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert playbackPresenterProvider != null;
    this.playbackPresenterProvider = playbackPresenterProvider;
  }

  @Override
  public void injectMembers(PlaybackListActivity instance) {
    // A null instance is rejected with NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, then this class's own presenter field.
    supertypeInjector.injectMembers(instance);
    instance.playbackPresenter = playbackPresenterProvider.get();
  }

  public static MembersInjector<PlaybackListActivity> create(
      MembersInjector<RefreshActivity<LiveComponent>> supertypeInjector,
      Provider<PlaybackPresenter> playbackPresenterProvider) {
    return new PlaybackListActivity_MembersInjector(supertypeInjector, playbackPresenterProvider);
  }
}
