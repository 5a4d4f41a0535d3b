/*
 * Dagger factory binding RoomApiCdnRepository to the GuluRoomAPiCdnRepositoryImpl that its
 * provider supplies. get() runs that object through ApiModule.provideRoomApiCdnRepository and
 * returns the result as the interface type, calling the module anew on every request.
 */
package com.peltevan.basedata.module;

import com.peltevan.basedata.repository.GuluRoomAPiCdnRepositoryImpl;
import com.peltevan.basedomain.repository.RoomApiCdnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideRoomApiCdnRepositoryFactory implements Factory<RoomApiCdnRepository> {
  private final ApiModule module;
  private final Provider<GuluRoomAPiCdnRepositoryImpl> roomAPiCdnRepositoryProvider;

  public ApiModule_ProvideRoomApiCdnRepositoryFactory(ApiModule module, Provider<GuluRoomAPiCdnRepositoryImpl> roomAPiCdnRepositoryProvider) {
    // The asserts only guard construction when the runtime has assertions turned on; otherwise
    // nulls pass silently into the fields.
    assert module != null;
    this.module = module;
    assert roomAPiCdnRepositoryProvider != null;
    this.roomAPiCdnRepositoryProvider = roomAPiCdnRepositoryProvider;
  }

  @Override
  public RoomApiCdnRepository get() {
    RoomApiCdnRepository provided = module.provideRoomApiCdnRepository(roomAPiCdnRepositoryProvider.get());
    // Refusing null keeps the non-@Nullable contract of the provide method.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RoomApiCdnRepository> create(ApiModule module, Provider<GuluRoomAPiCdnRepositoryImpl> roomAPiCdnRepositoryProvider) {
    return new ApiModule_ProvideRoomApiCdnRepositoryFactory(module, roomAPiCdnRepositoryProvider);
  }
}
