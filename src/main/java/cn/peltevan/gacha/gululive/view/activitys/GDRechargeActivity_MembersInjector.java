/*
 * Dagger MembersInjector for GDRechargeActivity. After the BaseToolBarActivity<LiveComponent>
 * supertype injector runs, it sets rechargeNotifyPresenter from its provider. The field is
 * package-private, so this class can assign it directly. create is a static factory around the
 * constructor.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import cn.peltevan.gacha.gululive.base.BaseToolBarActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.RechargeNotifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GDRechargeActivity_MembersInjector
    implements MembersInjector<GDRechargeActivity> {
  private final MembersInjector<BaseToolBarActivity<LiveComponent>> supertypeInjector;
  private final Provider<RechargeNotifyPresenter> rechargeNotifyPresenterProvider;

  public GDRechargeActivity_MembersInjector(
      MembersInjector<BaseToolBarActivity<LiveComponent>> supertypeInjector,
      Provider<RechargeNotifyPresenter> rechargeNotifyPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rechargeNotifyPresenterProvider != null;
    this.rechargeNotifyPresenterProvider = rechargeNotifyPresenterProvider;
  }

  @Override
  public void injectMembers(GDRechargeActivity instance) {
    // A null activity fails at once with a NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set after the supertype pass. init's listener and onActivityResult both call this presenter.
    instance.rechargeNotifyPresenter = rechargeNotifyPresenterProvider.get();
  }

  public static MembersInjector<GDRechargeActivity> create(
      MembersInjector<BaseToolBarActivity<LiveComponent>> supertypeInjector,
      Provider<RechargeNotifyPresenter> rechargeNotifyPresenterProvider) {
    return new GDRechargeActivity_MembersInjector(
        supertypeInjector, rechargeNotifyPresenterProvider);
  }
}
