/*
 * Injects a LiveCateFragment. injectMembers first lets the BaseDaggerFragment<LiveComponent>
 * injector fill inherited fields. It then assigns a CatePresenter to livePresenter and a
 * LinearLayoutManager to linearLayoutManager, each taken from its own provider. The static create
 * method just wraps the constructor.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.support.v7.widget.LinearLayoutManager;

import cn.peltevan.gacha.gululive.base.BaseDaggerFragment;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.CatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveCateFragment_MembersInjector implements MembersInjector<LiveCateFragment> {
  private final MembersInjector<BaseDaggerFragment<LiveComponent>> supertypeInjector;
  private final Provider<CatePresenter> livePresenterProvider;
  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  public LiveCateFragment_MembersInjector(
      MembersInjector<BaseDaggerFragment<LiveComponent>> supertypeInjector,
      Provider<CatePresenter> livePresenterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    // Each assert checks one argument only when assertions are enabled; with them off, a null
    // provider is stored and fails on its first get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert livePresenterProvider != null;
    this.livePresenterProvider = livePresenterProvider;
    assert linearLayoutManagerProvider != null;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  @Override
  public void injectMembers(LiveCateFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so base class fields are set before the two fields of
    // this class.
    supertypeInjector.injectMembers(instance);
    instance.livePresenter = livePresenterProvider.get();
    // get() is called once for every injected fragment, so whether two fragments share one layout
    // manager depends on the provider's binding.
    instance.linearLayoutManager = linearLayoutManagerProvider.get();
  }

  public static MembersInjector<LiveCateFragment> create(
      MembersInjector<BaseDaggerFragment<LiveComponent>> supertypeInjector,
      Provider<CatePresenter> livePresenterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new LiveCateFragment_MembersInjector(
        supertypeInjector, livePresenterProvider, linearLayoutManagerProvider);
  }
}
