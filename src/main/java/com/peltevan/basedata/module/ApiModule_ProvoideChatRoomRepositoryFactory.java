/*
 * Dagger factory binding ChatRoomRepository. Each get() reads a ChatRoomRepositoryImpl from the
 * field named streamingRepositoryProvider and passes it to ApiModule.provoideChatRoomRepository,
 * whose checked result is returned.
 */
package com.peltevan.basedata.module;

import com.peltevan.basedata.repository.ChatRoomRepositoryImpl;
import com.peltevan.basedomain.repository.ChatRoomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvoideChatRoomRepositoryFactory implements Factory<ChatRoomRepository> {
  private final ApiModule module;
  /**
   * Supplies ChatRoomRepositoryImpl instances, as its type shows.
   */
  private final Provider<ChatRoomRepositoryImpl> streamingRepositoryProvider;

  public ApiModule_ProvoideChatRoomRepositoryFactory(ApiModule module, Provider<ChatRoomRepositoryImpl> streamingRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert streamingRepositoryProvider != null;
    this.streamingRepositoryProvider = streamingRepositoryProvider;
  }

  @Override
  public ChatRoomRepository get() {
    ChatRoomRepository provided = module.provoideChatRoomRepository(streamingRepositoryProvider.get());
    // A null from the module is turned into a NullPointerException here instead of reaching the
    // code that injects ChatRoomRepository.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ChatRoomRepository> create(ApiModule module, Provider<ChatRoomRepositoryImpl> streamingRepositoryProvider) {
    return new ApiModule_ProvoideChatRoomRepositoryFactory(module, streamingRepositoryProvider);
  }
}
