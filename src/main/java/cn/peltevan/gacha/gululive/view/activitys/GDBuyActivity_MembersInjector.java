/*
 * Dagger MembersInjector for GDBuyActivity. It first runs the injector for the
 * BaseToolBarActivity<LiveComponent> supertype, then sets the two presenter fields from their
 * providers. It can assign those fields directly because they are package-private and this class
 * is in the same package. create is a static factory that only forwards to the constructor.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import cn.peltevan.gacha.gululive.base.BaseToolBarActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.GDPresenter;
import cn.peltevan.gacha.gululive.presenters.RechargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GDBuyActivity_MembersInjector
    implements MembersInjector<GDBuyActivity> {
  private final MembersInjector<BaseToolBarActivity<LiveComponent>> supertypeInjector;
  private final Provider<RechargePresenter> rechargePresenterProvider;
  private final Provider<GDPresenter> gdPresenterProvider;

  public GDBuyActivity_MembersInjector(
      MembersInjector<BaseToolBarActivity<LiveComponent>> supertypeInjector,
      Provider<RechargePresenter> rechargePresenterProvider,
      Provider<GDPresenter> gdPresenterProvider) {
    // These assertions only run when the JVM has assertions enabled. Otherwise a null provider
    // shows up later, at injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rechargePresenterProvider != null;
    this.rechargePresenterProvider = rechargePresenterProvider;
    assert gdPresenterProvider != null;
    this.gdPresenterProvider = gdPresenterProvider;
  }

  @Override
  public void injectMembers(GDBuyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's fields are filled before this class's own, so the base class is injected
    // before the presenters are assigned.
    supertypeInjector.injectMembers(instance);
    instance.rechargePresenter = rechargePresenterProvider.get();
    instance.gdPresenter = gdPresenterProvider.get();
  }

  public static MembersInjector<GDBuyActivity> create(
      MembersInjector<BaseToolBarActivity<LiveComponent>> supertypeInjector,
      Provider<RechargePresenter> rechargePresenterProvider,
      Provider<GDPresenter> gdPresenterProvider) {
    return new GDBuyActivity_MembersInjector(
        supertypeInjector, rechargePresenterProvider, gdPresenterProvider);
  }
}
