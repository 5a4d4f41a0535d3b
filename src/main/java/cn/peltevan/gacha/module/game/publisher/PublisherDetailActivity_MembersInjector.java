/*
 * Fills the two @Inject presenter fields of PublisherDetailActivity from their providers, after
 * first running the injector for BaseActivity. The component creates one instance through create
 * and calls injectMembers each time an activity is injected.
 */
package cn.peltevan.gacha.module.game.publisher;

import cn.peltevan.gacha.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublisherDetailActivity_MembersInjector implements MembersInjector<PublisherDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PublisherDetailPresenter> mInfoPresenterProvider;
  private final Provider<PublisherGamesPresenter> mGamesPresenterProvider;

  /**
   * These null checks are Java asserts, so they run only when assertions are enabled.
   */
  public PublisherDetailActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<PublisherDetailPresenter> mInfoPresenterProvider, Provider<PublisherGamesPresenter> mGamesPresenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mInfoPresenterProvider != null;
    this.mInfoPresenterProvider = mInfoPresenterProvider;
    assert mGamesPresenterProvider != null;
    this.mGamesPresenterProvider = mGamesPresenterProvider;
  }

  @Override
  public void injectMembers(PublisherDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector runs first, so BaseActivity's members are set before the subclass
    // fields.
    supertypeInjector.injectMembers(instance);
    // get() is called once per injection, and the field keeps whatever presenter the provider
    // returns at that moment.
    instance.mInfoPresenter = mInfoPresenterProvider.get();
    instance.mGamesPresenter = mGamesPresenterProvider.get();
  }

  public static MembersInjector<PublisherDetailActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<PublisherDetailPresenter> mInfoPresenterProvider, Provider<PublisherGamesPresenter> mGamesPresenterProvider) {  
      return new PublisherDetailActivity_MembersInjector(supertypeInjector, mInfoPresenterProvider, mGamesPresenterProvider);
  }
}
