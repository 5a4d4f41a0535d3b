/*
 * Fills ChatFragment's injected fields for dagger. injectMembers first runs the supertype injector
 * for BaseDaggerFragment's fields, then takes one object from each provider for
 * linearLayoutManager, aCache and chatRoomPresenter. The providers are given once through the
 * constructor or create and reused on every call.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.support.v7.widget.LinearLayoutManager;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.gacha.gululive.base.BaseDaggerFragment;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.RecentChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {

  private final MembersInjector<BaseDaggerFragment<LiveComponent>> supertypeInjector;
  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;
  private final Provider<ACache> aCacheProvider;
  private final Provider<RecentChatPresenter> chatRoomPresenterProvider;

  public ChatFragment_MembersInjector(
      MembersInjector<BaseDaggerFragment<LiveComponent>> supertypeInjector,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<ACache> aCacheProvider,
      Provider<RecentChatPresenter> chatRoomPresenterProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert linearLayoutManagerProvider != null;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    assert aCacheProvider != null;
    this.aCacheProvider = aCacheProvider;
    assert chatRoomPresenterProvider != null;
    this.chatRoomPresenterProvider = chatRoomPresenterProvider;
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // A null target fails at once, before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so base-class fields are set before this class's fields.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again. Whether that yields a shared or a new object depends
    // on how the type is bound.
    instance.linearLayoutManager = linearLayoutManagerProvider.get();
    instance.aCache = aCacheProvider.get();
    instance.chatRoomPresenter = chatRoomPresenterProvider.get();
  }

  /**
   * Static factory taking the same arguments as the constructor.
   */
  public static MembersInjector<ChatFragment> create(
      MembersInjector<BaseDaggerFragment<LiveComponent>> supertypeInjector,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<ACache> aCacheProvider,
      Provider<RecentChatPresenter> chatRoomPresenterProvider) {
    return new ChatFragment_MembersInjector(
        supertypeInjector,
        linearLayoutManagerProvider,
        aCacheProvider,
        chatRoomPresenterProvider);
  }
}
