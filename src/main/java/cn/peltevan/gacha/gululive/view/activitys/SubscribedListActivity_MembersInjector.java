/*
 * Fills the four @Inject fields of SubscribedListActivity for Dagger. The RefreshActivity injector
 * runs first, then each field gets one get() from its Provider. Instances come from create, which
 * only wraps the constructor.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.gacha.gululive.base.RefreshActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.ConfigPresenter;
import cn.peltevan.gacha.gululive.presenters.MySubscribePresenter;

import com.peltevan.basedomain.usecase.UserDataUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribedListActivity_MembersInjector
    implements MembersInjector<SubscribedListActivity> {
  private final MembersInjector<RefreshActivity<LiveComponent>> supertypeInjector;
  private final Provider<MySubscribePresenter> mySubscribePresenterProvider;
  private final Provider<UserDataUseCase> userDataUseCaseProvider;
  private final Provider<ConfigPresenter> configPresenterProvider;
  private final Provider<ACache> aCacheProvider;

  public SubscribedListActivity_MembersInjector(
      MembersInjector<RefreshActivity<LiveComponent>> supertypeInjector,
      Provider<MySubscribePresenter> mySubscribePresenterProvider,
      Provider<UserDataUseCase> userDataUseCaseProvider,
      Provider<ConfigPresenter> configPresenterProvider,
      Provider<ACache> aCacheProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mySubscribePresenterProvider != null;
    this.mySubscribePresenterProvider = mySubscribePresenterProvider;
    assert userDataUseCaseProvider != null;
    this.userDataUseCaseProvider = userDataUseCaseProvider;
    assert configPresenterProvider != null;
    this.configPresenterProvider = configPresenterProvider;
    assert aCacheProvider != null;
    this.aCacheProvider = aCacheProvider;
  }

  @Override
  public void injectMembers(SubscribedListActivity instance) {
    // A null target fails before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's fields.
    supertypeInjector.injectMembers(instance);
    // Direct assignment requires these activity fields to stay non-private.
    instance.mySubscribePresenter = mySubscribePresenterProvider.get();
    instance.userDataUseCase = userDataUseCaseProvider.get();
    instance.configPresenter = configPresenterProvider.get();
    instance.aCache = aCacheProvider.get();
  }

  /**
   * Static factory taking the same five arguments as the constructor.
   */
  public static MembersInjector<SubscribedListActivity> create(
      MembersInjector<RefreshActivity<LiveComponent>> supertypeInjector,
      Provider<MySubscribePresenter> mySubscribePresenterProvider,
      Provider<UserDataUseCase> userDataUseCaseProvider,
      Provider<ConfigPresenter> configPresenterProvider,
      Provider<ACache> aCacheProvider) {
    return new SubscribedListActivity_MembersInjector(
        supertypeInjector, mySubscribePresenterProvider, userDataUseCaseProvider, configPresenterProvider, aCacheProvider);
  }
}
