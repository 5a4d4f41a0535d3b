/*
 * Builds LikePresenter objects on request: each get() takes a fresh PresenterProvide and
 * LikeDataCase from the held providers, passes them to the constructor, and then runs the members
 * injector on the new object before returning it. The static create method only wraps the
 * constructor.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.LikeDataCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikePresenter_Factory implements Factory<LikePresenter> {
  private final MembersInjector<LikePresenter> membersInjector;
  private final Provider<PresenterProvide> presenterProvideProvider;
  private final Provider<LikeDataCase> likeDataCaseProvider;

  public LikePresenter_Factory(
      MembersInjector<LikePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<LikeDataCase> likeDataCaseProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null provider is
    // stored here and fails with a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert likeDataCaseProvider != null;
    this.likeDataCaseProvider = likeDataCaseProvider;
  }

  @Override
  public LikePresenter get() {
    LikePresenter instance =
        new LikePresenter(presenterProvideProvider.get(), likeDataCaseProvider.get());
    // Members are injected after the constructor returns, so the constructor body cannot rely on
    // injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LikePresenter> create(
      MembersInjector<LikePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<LikeDataCase> likeDataCaseProvider) {
    return new LikePresenter_Factory(membersInjector, presenterProvideProvider, likeDataCaseProvider);
  }
}
