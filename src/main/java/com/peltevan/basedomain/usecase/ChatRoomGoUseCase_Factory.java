/*
 * Dagger factory that creates a new ChatRoomGoUseCase on each get(). The repository comes from the
 * provider at that moment, and member injection then runs on the constructed object before it is
 * returned.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.MbGoPluDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRoomGoUseCase_Factory implements Factory<ChatRoomGoUseCase> {
  private final MembersInjector<ChatRoomGoUseCase> membersInjector;

  private final Provider<MbGoPluDataRepository> mbGoPluDataRepositoryProvider;

  public ChatRoomGoUseCase_Factory(
      MembersInjector<ChatRoomGoUseCase> membersInjector,
      Provider<MbGoPluDataRepository> mbGoPluDataRepositoryProvider) {
    // The asserts guard against null only when assertions are enabled; with them off, a null is
    // stored silently and only fails when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mbGoPluDataRepositoryProvider != null;
    this.mbGoPluDataRepositoryProvider = mbGoPluDataRepositoryProvider;
  }

  @Override
  public ChatRoomGoUseCase get() {
    ChatRoomGoUseCase instance = new ChatRoomGoUseCase(mbGoPluDataRepositoryProvider.get());
    // Member injection needs an existing object, so it can only run after construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChatRoomGoUseCase> create(
      MembersInjector<ChatRoomGoUseCase> membersInjector,
      Provider<MbGoPluDataRepository> mbGoPluDataRepositoryProvider) {
    return new ChatRoomGoUseCase_Factory(membersInjector, mbGoPluDataRepositoryProvider);
  }
}
