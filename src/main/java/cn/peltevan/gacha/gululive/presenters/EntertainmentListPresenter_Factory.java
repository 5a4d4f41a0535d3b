/*
 * Creates EntertainmentListPresenter objects for Dagger. Each get() call pulls a PresenterProvide
 * and an EntertainmentUsecase from their providers and builds a new presenter with them. It then
 * runs the members injector on the result before returning it. The static create method only wraps
 * the constructor.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.EntertainmentUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntertainmentListPresenter_Factory implements Factory<EntertainmentListPresenter> {
  private final MembersInjector<EntertainmentListPresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<EntertainmentUsecase> entertainmentUsecaseProvider;

  public EntertainmentListPresenter_Factory(
      MembersInjector<EntertainmentListPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<EntertainmentUsecase> entertainmentUsecaseProvider) {
    // These asserts are skipped unless assertions are enabled, so a null argument would surface
    // later as a failure in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert entertainmentUsecaseProvider != null;
    this.entertainmentUsecaseProvider = entertainmentUsecaseProvider;
  }

  @Override
  public EntertainmentListPresenter get() {
    EntertainmentListPresenter instance =
        new EntertainmentListPresenter(
            presenterProvideProvider.get(), entertainmentUsecaseProvider.get());
    // Members injection runs after the constructor returns, so any members set this way are still
    // unset while the constructor body executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EntertainmentListPresenter> create(
      MembersInjector<EntertainmentListPresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<EntertainmentUsecase> entertainmentUsecaseProvider) {
    return new EntertainmentListPresenter_Factory(
        membersInjector, presenterProvideProvider, entertainmentUsecaseProvider);
  }
}
