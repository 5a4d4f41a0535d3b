/*
 * Builds EndLivePresenter instances for Dagger. get() takes a PresenterProvide and a
 * StreamingUseCase from the stored providers and passes them to the constructor. It then hands the
 * new object to the members injector, so any field or method injection runs after construction.
 * Every get() call builds a fresh presenter and asks both providers again rather than caching
 * their values.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.usecase.StreamingUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndLivePresenter_Factory implements Factory<EndLivePresenter> {
  private final MembersInjector<EndLivePresenter> membersInjector;

  private final Provider<PresenterProvide> presenterProvideProvider;

  private final Provider<StreamingUseCase> streamingUseCaseProvider;

  public EndLivePresenter_Factory(
      MembersInjector<EndLivePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<StreamingUseCase> streamingUseCaseProvider) {
    // These asserts only fire when the JVM runs with assertions enabled; otherwise a null provider
    // is stored and only fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
    assert streamingUseCaseProvider != null;
    this.streamingUseCaseProvider = streamingUseCaseProvider;
  }

  @Override
  public EndLivePresenter get() {
    EndLivePresenter instance =
        new EndLivePresenter(presenterProvideProvider.get(), streamingUseCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EndLivePresenter> create(
      MembersInjector<EndLivePresenter> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider,
      Provider<StreamingUseCase> streamingUseCaseProvider) {
    return new EndLivePresenter_Factory(
        membersInjector, presenterProvideProvider, streamingUseCaseProvider);
  }
}
