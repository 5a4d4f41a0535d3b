/*
 * Builds StreamingUseCase objects. get() obtains a StreamingRepository from the provider,
 * constructs the use case around it and then applies member injection. create() is a static way to
 * obtain such a factory from the injector and provider.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.StreamingRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamingUseCase_Factory implements Factory<StreamingUseCase> {
  private final MembersInjector<StreamingUseCase> membersInjector;

  private final Provider<StreamingRepository> streamingRepositoryProvider;

  public StreamingUseCase_Factory(
      MembersInjector<StreamingUseCase> membersInjector,
      Provider<StreamingRepository> streamingRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert streamingRepositoryProvider != null;
    this.streamingRepositoryProvider = streamingRepositoryProvider;
  }

  @Override
  public StreamingUseCase get() {
    // The use case also implements StreamingRepository, but here it only wraps the repository the
    // provider returns.
    StreamingUseCase instance = new StreamingUseCase(streamingRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StreamingUseCase> create(
      MembersInjector<StreamingUseCase> membersInjector,
      Provider<StreamingRepository> streamingRepositoryProvider) {
    return new StreamingUseCase_Factory(membersInjector, streamingRepositoryProvider);
  }
}
