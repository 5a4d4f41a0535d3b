/*
 * Produces LivingLikeManager objects. Each get() takes fresh PresenterProvide and LikeDataCase
 * values from its providers and runs the constructor, which already calls toPollLike. It then
 * applies the members injector before returning. create is a static wrapper around the
 * constructor.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.LikeDataCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivingLikeManager_Factory implements Factory<LivingLikeManager> {
  private final MembersInjector<LivingLikeManager> membersInjector;
  private final Provider<PresenterProvide> presenterProvideProvider;
  private final Provider<LikeDataCase> likeDataCaseProvider;

  public LivingLikeManager_Factory(
      MembersInjector<LivingLikeManager> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<LikeDataCase> likeDataCaseProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert likeDataCaseProvider != null;
    this.likeDataCaseProvider = likeDataCaseProvider;
  }

  @Override
  public LivingLikeManager get() {
    LivingLikeManager instance = new LivingLikeManager(presenterProvideProvider.get(), likeDataCaseProvider.get());
    // Injection comes after the constructor, so the constructor's own toPollLike call runs before
    // any injected members are set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LivingLikeManager> create(
      MembersInjector<LivingLikeManager> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<LikeDataCase> likeDataCaseProvider) {
    return new LivingLikeManager_Factory(membersInjector, presenterProvideProvider, likeDataCaseProvider);
  }
}
