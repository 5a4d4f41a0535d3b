/*
 * Creates LikeDataCase instances. get() obtains a LikeDataRepository from
 * likeDataRepositoryProvider, builds the use case with it, and then applies membersInjector to the
 * result. Every call returns a new object. create() constructs the factory from the same two
 * arguments the constructor takes.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.LikeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeDataCase_Factory implements Factory<LikeDataCase> {
  private final MembersInjector<LikeDataCase> membersInjector;

  private final Provider<LikeDataRepository> likeDataRepositoryProvider;

  public LikeDataCase_Factory(MembersInjector<LikeDataCase> membersInjector, Provider<LikeDataRepository> likeDataRepositoryProvider) {  
    // Assertions only; with assertions disabled a null provider is accepted here and fails later
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert likeDataRepositoryProvider != null;
    this.likeDataRepositoryProvider = likeDataRepositoryProvider;
  }

  @Override
  public LikeDataCase get() {  
    LikeDataCase instance =
        new LikeDataCase(likeDataRepositoryProvider.get());
    // Runs after the constructor so that member injection sees a fully built object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LikeDataCase> create(MembersInjector<LikeDataCase> membersInjector, Provider<LikeDataRepository> likeDataRepositoryProvider) {  
    return new LikeDataCase_Factory(membersInjector, likeDataRepositoryProvider);
  }
}
