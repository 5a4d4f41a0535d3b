/*
 * Fills the injected fields of GuluEntertainmentActivity. The base class's members are set first
 * through the supertype injector, then livePresenter and linearLayoutManager each from its own
 * Provider. The providers are held from construction and asked for a value on every injectMembers
 * call.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.v7.widget.LinearLayoutManager;

import cn.peltevan.gacha.gululive.base.BaseToolBarActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.LivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuluEntertainmentActivity_MembersInjector
    implements MembersInjector<GuluEntertainmentActivity> {
  private final MembersInjector<BaseToolBarActivity<LiveComponent>> supertypeInjector;
  private final Provider<LivePresenter> livePresenterProvider;
  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  public GuluEntertainmentActivity_MembersInjector(
      MembersInjector<BaseToolBarActivity<LiveComponent>> supertypeInjector,
      Provider<LivePresenter> livePresenterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    // The asserts run only when JVM assertions are enabled; with them off, a null provider is
    // accepted here and fails later at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert livePresenterProvider != null;
    this.livePresenterProvider = livePresenterProvider;
    assert linearLayoutManagerProvider != null;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  @Override
  public void injectMembers(GuluEntertainmentActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set before the subclass fields.
    supertypeInjector.injectMembers(instance);
    instance.livePresenter = livePresenterProvider.get();
    instance.linearLayoutManager = linearLayoutManagerProvider.get();
  }

  public static MembersInjector<GuluEntertainmentActivity> create(
      MembersInjector<BaseToolBarActivity<LiveComponent>> supertypeInjector,
      Provider<LivePresenter> livePresenterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new GuluEntertainmentActivity_MembersInjector(
        supertypeInjector, livePresenterProvider, linearLayoutManagerProvider);
  }
}
