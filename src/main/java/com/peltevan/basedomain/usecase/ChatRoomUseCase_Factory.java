/*
 * Dagger factory for ChatRoomUseCase: get() takes a ChatRoomRepository from the provider,
 * constructs the use case, and then runs member injection, so each call yields a separate object.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.ChatRoomRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRoomUseCase_Factory implements Factory<ChatRoomUseCase> {
  private final MembersInjector<ChatRoomUseCase> membersInjector;

  private final Provider<ChatRoomRepository> chatRoomRepositoryProvider;

  public ChatRoomUseCase_Factory(
      MembersInjector<ChatRoomUseCase> membersInjector,
      Provider<ChatRoomRepository> chatRoomRepositoryProvider) {
    // These null checks take effect only when assertions are enabled; otherwise a missing provider
    // is caught only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert chatRoomRepositoryProvider != null;
    this.chatRoomRepositoryProvider = chatRoomRepositoryProvider;
  }

  @Override
  public ChatRoomUseCase get() {
    ChatRoomUseCase instance = new ChatRoomUseCase(chatRoomRepositoryProvider.get());
    // Runs after the constructor because field and method injection target the already-built
    // instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChatRoomUseCase> create(
      MembersInjector<ChatRoomUseCase> membersInjector,
      Provider<ChatRoomRepository> chatRoomRepositoryProvider) {
    return new ChatRoomUseCase_Factory(membersInjector, chatRoomRepositoryProvider);
  }
}
