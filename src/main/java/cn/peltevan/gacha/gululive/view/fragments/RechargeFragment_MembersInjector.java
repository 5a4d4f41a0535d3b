/*
 * Fills RechargeFragment's injected fields: it first runs the injector for BaseDaggerFragment,
 * then sets payPresenter and gson from their providers. The static create method builds the
 * injector from those three collaborators.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import cn.peltevan.gacha.gululive.base.BaseDaggerFragment;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.PayPresenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeFragment_MembersInjector
    implements MembersInjector<RechargeFragment> {
  private final MembersInjector<BaseDaggerFragment<LiveComponent>> supertypeInjector;
  private final Provider<PayPresenter> payPresenterProvider;
  private final Provider<Gson> gsonProvider;

  /**
   * The asserts reject null collaborators only when assertions are enabled.
   */
  public RechargeFragment_MembersInjector(
      MembersInjector<BaseDaggerFragment<LiveComponent>> supertypeInjector,
      Provider<PayPresenter> payPresenterProvider,
      Provider<Gson> gsonProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert payPresenterProvider != null;
    this.payPresenterProvider = payPresenterProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(RechargeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.payPresenter = payPresenterProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static MembersInjector<RechargeFragment> create(
      MembersInjector<BaseDaggerFragment<LiveComponent>> supertypeInjector,
      Provider<PayPresenter> payPresenterProvider,
      Provider<Gson> gsonProvider) {
    return new RechargeFragment_MembersInjector(
        supertypeInjector, payPresenterProvider, gsonProvider);
  }
}
