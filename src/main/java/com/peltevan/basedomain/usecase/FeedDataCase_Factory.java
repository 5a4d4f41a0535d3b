/*
 * Dagger factory for FeedDataCase: get() takes a FeedDataRepository from the provider, constructs
 * a fresh FeedDataCase with it, and runs member injection on that instance before handing it out.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.FeedDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedDataCase_Factory implements Factory<FeedDataCase> {
  private final MembersInjector<FeedDataCase> membersInjector;

  private final Provider<FeedDataRepository> feedDataRepositoryProvider;

  public FeedDataCase_Factory(
      MembersInjector<FeedDataCase> membersInjector,
      Provider<FeedDataRepository> feedDataRepositoryProvider) {
    // These checks run only when assertions are enabled; with assertions off, a null is stored and
    // fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert feedDataRepositoryProvider != null;
    this.feedDataRepositoryProvider = feedDataRepositoryProvider;
  }

  @Override
  public FeedDataCase get() {
    FeedDataCase instance = new FeedDataCase(feedDataRepositoryProvider.get());
    // Comes after construction because member injection needs the object to exist.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FeedDataCase> create(
      MembersInjector<FeedDataCase> membersInjector,
      Provider<FeedDataRepository> feedDataRepositoryProvider) {
    return new FeedDataCase_Factory(membersInjector, feedDataRepositoryProvider);
  }
}
