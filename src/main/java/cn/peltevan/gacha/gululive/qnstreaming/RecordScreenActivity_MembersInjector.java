/*
 * Sets the six injected fields of RecordScreenActivity, each from its own provider, in one
 * injectMembers call. create takes the providers in the same order as the constructor. Field names
 * do not match the injected types in several places, so the mapping below must be kept exactly
 * when fields change.
 */
package cn.peltevan.gacha.gululive.qnstreaming;

import android.support.v7.widget.LinearLayoutManager;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.gacha.gululive.presenters.ChatRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.EndLivePresenter;
import cn.peltevan.gacha.gululive.presenters.JoinInRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.OnlinePersonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RecordScreenActivity's injected fields, each from its own provider.
 */
public final class RecordScreenActivity_MembersInjector implements MembersInjector<RecordScreenActivity> {
  /**
   * Supplies the field streamPresenter, which holds a JoinInRoomPresenter.
   */
  private final Provider<JoinInRoomPresenter> streamPresenterProvider;

  /**
   * Supplies the field roomPresenter, which holds a ChatRoomPresenter.
   */
  private final Provider<ChatRoomPresenter> roomPresenterProvider;

  private final Provider<EndLivePresenter> endLivePresenterProvider;

  /**
   * Supplies the field watchCountPresenter, which holds an OnlinePersonPresenter.
   */
  private final Provider<OnlinePersonPresenter> watchCountPresenterProvider;

  private final Provider<ACache> cacheProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  /**
   * Providers are stored without null checks; a null one only fails later, when injectMembers
   * calls it.
   */
  public RecordScreenActivity_MembersInjector(
      Provider<JoinInRoomPresenter> streamPresenterProvider,
      Provider<ChatRoomPresenter> roomPresenterProvider,
      Provider<EndLivePresenter> endLivePresenterProvider,
      Provider<OnlinePersonPresenter> watchCountPresenterProvider,
      Provider<ACache> cacheProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    this.streamPresenterProvider = streamPresenterProvider;
    this.roomPresenterProvider = roomPresenterProvider;
    this.endLivePresenterProvider = endLivePresenterProvider;
    this.watchCountPresenterProvider = watchCountPresenterProvider;
    this.cacheProvider = cacheProvider;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  @Override
  public void injectMembers(RecordScreenActivity instance) {
    // Fails fast with a clear message instead of an NPE on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called once per injection; whether that yields a new or a shared
    // object depends on how its binding is scoped.
    instance.streamPresenter = streamPresenterProvider.get();
    instance.roomPresenter = roomPresenterProvider.get();
    instance.endLivePresenter = endLivePresenterProvider.get();
    instance.watchCountPresenter = watchCountPresenterProvider.get();
    instance.cache = cacheProvider.get();
    instance.layoutManager = layoutManagerProvider.get();
  }

  public static MembersInjector<RecordScreenActivity> create(
      Provider<JoinInRoomPresenter> streamPresenterProvider,
      Provider<ChatRoomPresenter> roomPresenterProvider,
      Provider<EndLivePresenter> endLivePresenterProvider,
      Provider<OnlinePersonPresenter> watchCountPresenterProvider,
      Provider<ACache> cacheProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    // Arguments must stay in constructor order, since all six are just providers and a swap of
    // same-typed ones would not be caught.
    return new RecordScreenActivity_MembersInjector(streamPresenterProvider, roomPresenterProvider,
        endLivePresenterProvider, watchCountPresenterProvider, cacheProvider, layoutManagerProvider);
  }
}
