/*
 * Fills the @Inject fields of a TabLiveFragment. The PullToRefeshFragment injector runs first for
 * the inherited members, and then each of the five fields gets a value from its own Provider. The
 * fields are written directly, which works because they are package-private and this class is in
 * the same package. Instances come from create, which only forwards its arguments to the
 * constructor.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.gacha.gululive.base.PullToRefeshFragment;
import cn.peltevan.gacha.gululive.presenters.ConfigPresenter;
import cn.peltevan.gacha.gululive.presenters.HomePrensenter;

import com.peltevan.basedomain.usecase.GiftUserCase;
import com.peltevan.basedomain.usecase.HomeFlowUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabLiveFragment_MembersInjector
    implements MembersInjector<TabLiveFragment> {
  /**
   * Handles the fields declared in PullToRefeshFragment, which this class does not set itself.
   */
  private final MembersInjector<PullToRefeshFragment> supertypeInjector;
  private final Provider<HomePrensenter> homePrensenterProvider;
  private final Provider<ConfigPresenter> configPresenterProvider;
  private final Provider<GiftUserCase> giftUserCaseProvider;
  private final Provider<ACache> aCacheProvider;
  private final Provider<HomeFlowUseCase> homeFlowUseCaseProvider;

  public TabLiveFragment_MembersInjector(
      MembersInjector<PullToRefeshFragment> supertypeInjector,
      Provider<HomePrensenter> homePrensenterProvider,
      Provider<ConfigPresenter> configPresenterProvider,
      Provider<GiftUserCase> giftUserCaseProvider,
      Provider<ACache> aCacheProvider,
      Provider<HomeFlowUseCase> homeFlowUseCaseProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert homePrensenterProvider != null;
    this.homePrensenterProvider = homePrensenterProvider;
    assert configPresenterProvider != null;
    this.configPresenterProvider = configPresenterProvider;
    assert giftUserCaseProvider != null;
    this.giftUserCaseProvider = giftUserCaseProvider;
    assert aCacheProvider != null;
    this.aCacheProvider = aCacheProvider;
    assert homeFlowUseCaseProvider != null;
    this.homeFlowUseCaseProvider = homeFlowUseCaseProvider;
  }

  @Override
  public void injectMembers(TabLiveFragment instance) {
    // Rejecting null here gives a clear message instead of a failure on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether two fragments end up sharing a presenter
    // depends on each provider's scope, not on this class.
    instance.homePrensenter = homePrensenterProvider.get();
    instance.configPresenter = configPresenterProvider.get();
    instance.giftUserCase = giftUserCaseProvider.get();
    instance.aCache = aCacheProvider.get();
    instance.homeFlowUseCase = homeFlowUseCaseProvider.get();
  }

  /**
   * Takes the same arguments as the constructor, in the same order.
   */
  public static MembersInjector<TabLiveFragment> create(
      MembersInjector<PullToRefeshFragment> supertypeInjector,
      Provider<HomePrensenter> homePrensenterProvider,
      Provider<ConfigPresenter> configPresenterProvider,
      Provider<GiftUserCase> giftUserCaseProvider,
      Provider<ACache> aCacheProvider,
      Provider<HomeFlowUseCase> homeFlowUseCaseProvider) {  
      return new TabLiveFragment_MembersInjector(
      supertypeInjector, homePrensenterProvider, configPresenterProvider, giftUserCaseProvider, aCacheProvider, homeFlowUseCaseProvider);
  }
}
