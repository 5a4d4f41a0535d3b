package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.GiftUserCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new GiftPresenter on every get() call, using the PresenterProvide
 * and GiftUserCase providers.
 */
public final class GiftPresenter_Factory implements Factory<GiftPresenter> {
  private final MembersInjector<GiftPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<GiftUserCase> giftUserCaseProvider;

  public GiftPresenter_Factory(
      MembersInjector<GiftPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<GiftUserCase> giftUserCaseProvider) {
    // Asserts run only when assertions are enabled, so a null provider otherwise passes through
    // here unnoticed.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert giftUserCaseProvider != null;
    this.giftUserCaseProvider = giftUserCaseProvider;
  }

  @Override
  public GiftPresenter get() {
    GiftPresenter instance =
        new GiftPresenter(presenterProvideProvider.get(), giftUserCaseProvider.get());
    // Members injection follows construction because it works on the finished instance. The
    // presenter is returned only after both steps.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point with the constructor's arguments.
   */
  public static Factory<GiftPresenter> create(
      MembersInjector<GiftPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<GiftUserCase> giftUserCaseProvider) {
    return new GiftPresenter_Factory(membersInjector, presenterProvideProvider, giftUserCaseProvider);
  }
}
