/*
 * Fills the @Inject fields of LivePersonCenterActivity. injectMembers first lets the base-class
 * injector fill the inherited members, then sets both presenters from their providers. create is a
 * static factory that takes the same three dependencies as the constructor.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import cn.peltevan.gacha.gululive.base.BaseToolBarActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.LivePresenter;
import cn.peltevan.gacha.gululive.presenters.MyHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePersonCenterActivity_MembersInjector implements MembersInjector<LivePersonCenterActivity> {
  private final MembersInjector<BaseToolBarActivity<LiveComponent>> supertypeInjector;
  private final Provider<MyHomePresenter> myHomePresenterProvider;
  private final Provider<LivePresenter> livePresenterProvider;

  public LivePersonCenterActivity_MembersInjector(
      MembersInjector<BaseToolBarActivity<LiveComponent>> supertypeInjector,
      Provider<MyHomePresenter> myHomePresenterProvider,
      Provider<LivePresenter> livePresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, when it is used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert myHomePresenterProvider != null;
    this.myHomePresenterProvider = myHomePresenterProvider;
    assert livePresenterProvider != null;
    this.livePresenterProvider = livePresenterProvider;
  }

  @Override
  public void injectMembers(LivePersonCenterActivity instance) {
    if (instance == null) {
      // A null activity fails here, before the supertype injector is reached.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, and the provider decides whether the presenter is new or
    // shared.
    instance.myHomePresenter = myHomePresenterProvider.get();
    instance.livePresenter = livePresenterProvider.get();
  }

  public static MembersInjector<LivePersonCenterActivity> create(
      MembersInjector<BaseToolBarActivity<LiveComponent>> supertypeInjector,
      Provider<MyHomePresenter> myHomePresenterProvider,
      Provider<LivePresenter> livePresenterProvider) {
    return new LivePersonCenterActivity_MembersInjector(
        supertypeInjector, myHomePresenterProvider, livePresenterProvider);
  }
}
