/*
 * Sets the activity's livePresenter and roomPresenter fields from two providers, asked in that
 * order on each injectMembers call; create builds the same injector as the constructor.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import cn.peltevan.gacha.gululive.presenters.EndLivePresenter;
import cn.peltevan.gacha.gululive.presenters.StartLivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LivingStartActivity's injected fields, each from its own provider.
 */
public final class LivingStartActivity_MembersInjector implements MembersInjector<LivingStartActivity> {
  private final Provider<StartLivePresenter> livePresenterProvider;

  /**
   * Supplies EndLivePresenter, which injectMembers stores in the field roomPresenter.
   */
  private final Provider<EndLivePresenter> roomPresenterProvider;

  public LivingStartActivity_MembersInjector(
      Provider<StartLivePresenter> livePresenterProvider,
      Provider<EndLivePresenter> roomPresenterProvider) {
    this.livePresenterProvider = livePresenterProvider;
    this.roomPresenterProvider = roomPresenterProvider;
  }

  @Override
  public void injectMembers(LivingStartActivity instance) {
    // A null activity is rejected before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If this get throws, roomPresenter stays unset because the second assignment never runs.
    instance.livePresenter = livePresenterProvider.get();
    instance.roomPresenter = roomPresenterProvider.get();
  }

  public static MembersInjector<LivingStartActivity> create(
      Provider<StartLivePresenter> livePresenterProvider,
      Provider<EndLivePresenter> roomPresenterProvider) {
    return new LivingStartActivity_MembersInjector(livePresenterProvider, roomPresenterProvider);
  }
}
